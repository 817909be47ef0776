// Stands in for Media3 UI's SubtitleView under the player's two names for it (CaptionView, and
// SubtitleOverlay, the one the controller holds; both hold the real view, which is final) and
// CaptionStyleCompat (SubtitleStyle, holding the real style: foreground, background, window colour,
// edge type and colour, typeface).
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.media3.common.text.Cue
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

open class CaptionView(context: Context) {
    @JvmField val view = SubtitleView(context)

    @Suppress("UNCHECKED_CAST")
    fun setCues(cues: List<*>?) = view.setCues(cues as List<Cue>?)
}

class SubtitleOverlay(context: Context) : CaptionView(context)

class SubtitleStyle(foregroundColor: Int, backgroundColor: Int, windowColor: Int, edgeType: Int, edgeColor: Int, typeface: Typeface?) {
    @JvmField val style = CaptionStyleCompat(foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, typeface)
}
