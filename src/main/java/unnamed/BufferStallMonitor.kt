/*
 * Polls the controller every two seconds and restarts playback after three ticks in a row where
 * the two counters grew enough, with played growth at least a quarter of the total. All tracking
 * state lives in locals of run(); each restart bumps stallRecoveries, which limits this loop to
 * two restarts.
 */
package unnamed

import kotlinx.coroutines.delay

class BufferStallMonitor(private val owner: PlaybackController) {

    suspend fun run() {
        var lastSnapshot: ar0? = null
        var lastBuffered = 0L
        var lastPlayed = 0L
        var stallStreak = 0
        delay(2000L)

        while (true) {
            val player = owner.exoPlayer
            player.N()
            val snapshot = player.a0?.takeIf {
                owner.exoPlayer.s()
            }?.takeIf {
                val media = owner.stateFlow.value.media
                media != null && !media.stallCheckDisabled
            }

            if (snapshot != null) {
                // Take the counters' lock so the latest values are visible
                synchronized(snapshot) { }
            }

            val buffered = snapshot?.e ?: 0L
            val played = snapshot?.g ?: 0L
            var increased: Boolean
            // Growth is measured only against the very same snapshot object as the previous tick,
            // so a replaced or missing snapshot breaks the streak.
            if (snapshot != null && snapshot === lastSnapshot) {
                val delta = played - lastPlayed
                val total = buffered - lastBuffered + delta
                // Example: buffered rises 30 and played rises 10, so total is 40 and 1000 >= 1000,
                // and the tick counts; a total below 12 never counts.
                increased = total >= 12L && delta.times(100) >= total * 25
            } else {
                increased = false
            }

            stallStreak = if (increased) stallStreak + 1 else 0
            if (stallStreak >= 3 && owner.stallRecoveries < 2) {
                owner.stallRecoveries += 1
                owner.isLive = false
                owner.retryCount = 0
                owner.exoPlayer.I()
                val state = owner.stateFlow
                state.value = state.value.copy(PlayerStatus.BUFFERING)
                owner.preparePlayback()
                stallStreak = 0
                // Clearing lastSnapshot makes the next tick count as not increased, so a new
                // streak needs three fresh ticks.
                lastSnapshot = null
                lastPlayed = played
            } else {
                lastPlayed = played
                lastSnapshot = snapshot
            }

            lastBuffered = buffered
            delay(2000L)
        }
    }
}
