package unnamed

import android.view.KeyEvent
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.launch

/**
 * The guide of a live channel as the home opens it: GUIDE pressed on a live channel of the catalogue
 * opens TvGuideComponents.ChannelRow over the channel's stored programmes (Koin's EpgRepository),
 * which its load effect fetches from the channel's Xtream EPG; BACK (onDismiss) closes it.
 */
object LiveGuide {
    /** The home's key handler: GUIDE (on its release) opens the guide of the channel focused last, if it is live. */
    @JvmStatic
    fun guideKey(modifier: wr2, focused: Ref.ObjectRef<Any?>, guide: ew2): wr2 = KeyModifiers.onKeyEvent(modifier) { event ->
        val key = event as KeyEvent
        val channel = focused.element as Channel?
        if (key.keyCode != KeyEvent.KEYCODE_GUIDE || channel?.type != StreamType.LIVE) {
            false
        } else {
            if (key.action == KeyEvent.ACTION_UP) guide.setValue(channel)
            true
        }
    }

    @JvmStatic
    fun Guide(channel: Channel, onDismiss: () -> Any?, c: UiComposer) {
        val repository = remember(c) { s82.a(c).d(Reflection.getOrCreateKotlinClass(EpgRepository::class.java), null) as ProgrammeRepository }
        val scope = remember(c) { lx3.K(c) }
        val programmes = remember(c) { repository.programmes(channel) }
        val onLoad: () -> Any? = remember(c) { { scope.launch { repository.load(channel) }; Unit } }
        TvGuideComponents.ChannelRow(channel, programmes, onLoad, onDismiss, c, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remember(c: UiComposer, init: () -> T): T {
        var value = c.L()
        if (value === ag0.a) {
            value = init()
            c.h0(value)
        }
        return value as T
    }
}
