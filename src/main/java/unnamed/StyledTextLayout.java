/*
 * Packs styled text and its placement settings into a TextCue and keeps a padding value beside it.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class StyledTextLayout {
    public static final CaseLambda defaultStyle = new CaseLambda(4);
    public final TextCue layout;
    public final int padding;

    public StyledTextLayout(SpannableStringBuilder text, Layout.Alignment alignment, float offset, int offsetType, float position, int positionType, boolean hasColor, int color, int padding) {
        int effectiveColor;
        // Without hasColor, the given color is ignored and Color.BLACK is passed instead. hasColor
        // itself still goes to TextCue.
        if (hasColor) {
            effectiveColor = color;
        } else {
            effectiveColor = Color.BLACK;
        }
        // This equals -Float.MAX_VALUE and fills three TextCue arguments.
        float unsetValue = -3.4028235E38f;
        this.layout = new TextCue(text, alignment, null, null, offset, 0, offsetType, position, positionType, Integer.MIN_VALUE, unsetValue, unsetValue, unsetValue, hasColor, effectiveColor, Integer.MIN_VALUE, 0.0f, 0);
        this.padding = padding;
    }
}
