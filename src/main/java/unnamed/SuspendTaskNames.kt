package unnamed

import kotlin.coroutines.Continuation

// What SuspendTask's small UI bodies (kinds 4, 9, 12, 16, 18, 19) are given: only the members they
// read and call. No screen starts these bodies.

/** Holds the animatable kind 4 springs back to 0. */
interface AnimationHost {
    val animatable: Any?
}

/** Kind 12's overlay: pending until its fade starts. */
interface OverlayState {
    var pending: Boolean
}

/** Waits up to timeMillis for something to get ready (kind 9). */
fun interface ReadinessProbe {
    fun await(timeMillis: Long, continuation: Continuation<Any?>): Any?
}

/** Holds the message kind 16 clears after 5 s. */
interface MessageHost {
    val message: MessageSlot
}

fun interface MessageSlot {
    fun update(value: Any?)
}

/** The screen state kind 18 sets, the first at once and later ones after 150 ms. */
interface DebouncedState {
    val current: ai4

    fun setValue(value: ScreenState)
}

interface ScreenState

/** What kind 19 waits for while an update is available, and kind 14 binds. */
fun interface TargetHandle {
    fun await(attempts: Int, continuation: Continuation<Any?>): Any?
}
