/*
 * Mode 0 returns the tracked state observation. Mode 1 clears a true flag after three seconds, and
 * any other mode clears a non-null string after 2.5 seconds.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun ToggleResetJob(mode: Int, state: ew2<Any?>): Any {
    when (mode) {
        0 -> return lm2.w(
            StateObservation.track(StateReaders(state, 9)),
            ResetActions(2, null)
        )
        1 -> {
            if (state.value as Boolean) {
                delay(3_000L)
                state.value = false
            }
        }
        else -> {
            val value = state.value as String?
            if (value != null) {
                delay(2500L)
                state.value = null
            }
        }
    }

    return Unit
}
