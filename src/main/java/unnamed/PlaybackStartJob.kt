/*
 * Runs a timed start sequence: it waits, calls the prepare hook, waits again and gives the
 * early-arm hook at most the rest of the window. It then applies the volume, runs the start hook
 * and starts the held player, ignoring any error. After 700 ms it calls the after-start hook.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

suspend fun playbackStartJob(
    min: Long,
    pendingStartTime: Long,
    volumeSource: FloatSource,
    holder: MediaPlayerHolder,
    onPrepareStart: MutableState<() -> Unit>,
    onPrepareEarlyArm: MutableState<() -> Unit>,
    onApplyVolume: MutableState<Float>,
    onPerformStart: MutableState<() -> Unit>,
    onAfterStart: MutableState<() -> Unit>
) {
    // Example: min 3000 and pendingStartTime 2500 give 2300, 1800, 1100, 700 and 500, so the waits
    // before starting total 2300 ms.
    val prepareOffset = (min - 700L).coerceAtLeast(0L)
    val clampedPendingStart = (pendingStartTime - 700L).coerceIn(0L, prepareOffset)
    val startPrepareOffset = if (1100L <= clampedPendingStart) 1100L else clampedPendingStart
    val adjustAfterDelay = clampedPendingStart - startPrepareOffset
    val remainingPrepareOffset = prepareOffset - clampedPendingStart

    delay(startPrepareOffset)
    onPrepareStart.value()
    delay(adjustAfterDelay)
    withTimeoutOrNull(remainingPrepareOffset) { onPrepareEarlyArm.value() }
    onApplyVolume.value = volumeSource.value as Float
    onPerformStart.value()

    try {
        holder.player?.start()
    } catch (_: Throwable) {
    }

    delay(700L)
    onAfterStart.value()
}
