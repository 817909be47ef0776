/*
 * Keeps a value in Compose snapshot state and exposes it through getValue. awaitItems steps
 * through the keyframes; however it ends, it clears pending and reports the current value and
 * whether the coroutine was still active.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class KeyframeValueHolder(
    val items: List<Keyframe>,
    value: Any?,
    val options: KeyframeSpec,
    clock: FrameClock,
    val callback: (CompletionEvent) -> Unit,
    curve: EasingCurve,
) : FloatSource {
    val state = mutableStateOf(value)
    var pending = true

    suspend fun awaitItems() {
        try {
            // Entries are only read; nothing is awaited per item.
            for (index in items.indices) {
                items[index]
            }
        } finally {
            // This is read inside finally, so a cancelled run reports false here.
            val active = coroutineContext.isActive
            pending = false
            callback(CompletionEvent(state.value, active))
        }
    }

    override fun getValue(): Any? = state.value
}
