/*
 * Runs one of three endless coroutines over a PlaybackController, chosen by kind. Kind 0 builds a
 * StatsSnapshot about once a second from the controller, the engine, the analytics object and its
 * event log, and writes it to uiStateFlow. It keeps the previous MonitorState in analytics.state
 * so the next sample can derive frame rates and throughput, and it drains analytics.frameIntervals
 * on each pass. Kind 1 copies the engine position and d() into stateFlow every 500 ms while s() is
 * true or p() is 3. Any other kind is a startup watchdog that, after 12 s, repeatedly chooses to
 * wait, restart once, or set an error state and stop.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StatsReportLoop(private val player: PlaybackController, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> {
                // Publishes a stats snapshot once per second
                player.analytics.tracking = true
                while (true) {
                    val player = this.player
                    val statsFlow = player.uiStateFlow
                    val analytics = player.analytics
                    val engine = player.exoPlayer

                    // Player state
                    val currentState = player.stateFlow.value
                    val media = currentState.media
                    val isLive = media != null && media.isLive
                    // bytesLoaded comes from lastPositionMs and is later used as a byte count for
                    // throughput; lastDataTime comes from durationMs and is compared with
                    // uptimeMillis as a timestamp.
                    val bytesLoaded = player.lastPositionMs.get()
                    val lastDataTime = player.durationMs.get()
                    val tunneling = player.exoPlayer.isTunnelingEnabled
                    val frameStats = SessionCounters(
                        currentState.retryCount,
                        currentState.bufferingCount,
                        currentState.startupDurationMs,
                        player.videoWidth,
                        player.videoHeight,
                        player.retryCount,
                        player.bufferedPercent
                    )

                    val pathName = player.settings.bufferMode.name
                    val resolution = player.trackParameters.video.maxBitrate
                    val streamUrl = player.currentUrl
                    val errorReason = player.playbackError

                    // Monotonic uptime is used for every elapsed-time difference here, while
                    // wallClockMs below only stamps the snapshot.
                    val now = SystemClock.uptimeMillis()
                    engine.N()
                    val counters = engine.a0
                    if (counters != null) {
                        synchronized(counters) {
                        }
                    }
                    val renderedFrames = if (counters != null) counters.e else 0
                    val droppedFrames = if (counters != null) counters.g else 0
                    // The new sample replaces analytics.state, but the old one is kept in
                    // prevPosStats for the frame rate and throughput deltas further down.
                    val posStats = MonitorState(now, counters, renderedFrames, droppedFrames, bytesLoaded)
                    val prevPosStats = analytics.state
                    analytics.state = posStats

                    val wallClockMs = System.currentTimeMillis()
                    // Only 2, 3 and 4 map to specific states; every other value of p() is reported
                    // as IDLE.
                    val engineState = when (engine.p()) {
                        2 -> PlaybackState.BUFFERING
                        3 -> PlaybackState.READY
                        4 -> PlaybackState.ENDED
                        else -> PlaybackState.IDLE
                    }
                    val playWhenReady = engine.o()
                    val isPlaying = engine.s()
                    val position = engine.j()
                    val positionMs = if (position < 0L) 0L else position
                    val duration = engine.n()
                    // A duration equal to Long.MIN_VALUE + 1 is published as null rather than as a
                    // number.
                    val durationMs: Long? = if (duration == -9223372036854775807L) null else duration
                    // Difference between d() and the position, clamped at zero; for example d() =
                    // 15000 and j() = 12000 give 3000, while a d() behind the position gives 0.
                    val buffered = engine.d() - engine.j()
                    val bufferedPosMs = if (buffered < 0L) 0L else buffered

                    engine.N()
                    var streamInfo = engine.S
                    // loudnessDb is read from S when present, otherwise from T, and is null when
                    // both are absent.
                    if (streamInfo == null) {
                        engine.N()
                        streamInfo = engine.T
                    }
                    val loudnessDb = if (streamInfo != null) streamInfo.n else null

                    // Video format
                    engine.N()
                    val fmt = engine.S
                    val videoFormat = if (fmt != null) {
                        val s = analytics.eventLog
                        val m2 = s.l() as CodecEvent?
                        val selectedMime = if (m2 != null) m2.decoderName else null
                        val codecs = fmt.o
                        val width = fmt.k
                        val height = fmt.v
                        val bitrate = fmt.w
                        val fps = fmt.z
                        // A frame rate of 0 or below and a channel value of -1 are both published
                        // as null.
                        val fpsVal = if (fps > 0f) fps else null
                        val channels = fmt.j.let { if (it != -1) it else null }
                        // Transfer code 3 or 10 maps to "SDR", 6 to "HDR10 (PQ)" and 7 to "HLG";
                        // any other code, or a null E, gives null.
                        val colorTransfer = fmt.E?.let { ct ->
                            when (ct.c) { 3, 10 -> "SDR"; 6 -> "HDR10 (PQ)"; 7 -> "HLG"; else -> null }
                        }
                        // Only computed when the last CodecEvent carries a decoder name and the
                        // format has a mime type: it takes h from the zn2.e entry whose a equals
                        // that name, and a thrown xn2 or no matching entry yields null.
                        val isAudioDecoder = if (selectedMime != null) {
                            val mime = fmt.o
                            if (mime != null) {
                                try {
                                    val entries = zn2.e(mime, false, false)
                                    val match = entries.firstOrNull { it.a == selectedMime }
                                    if (match != null) match.h else null
                                } catch (e: xn2) {
                                    null
                                }
                            } else null
                        } else null
                        val variants = s.toList()
                        FormatCapturedData(codecs, width, height, bitrate, fpsVal, channels, colorTransfer, selectedMime, isAudioDecoder, variants, tunneling)
                    } else {
                        null
                    }

                    // Audio format
                    engine.N()
                    val audioFmt = engine.T
                    // In the audio format, -1 in G, H or j becomes null.
                    val audioFormat = if (audioFmt != null) {
                        val codecs = audioFmt.o
                        val width = audioFmt.k
                        val height = audioFmt.G
                        val w2 = if (height != -1) height else null
                        val h2 = audioFmt.H
                        val channels = if (h2 != -1) h2 else null
                        val bitrate = audioFmt.j
                        val br = bitrate.let { if (it != -1) it else null }
                        val trackName = analytics.decoderName
                        AudioTrackInfo(codecs, width, w2, channels, br, trackName)
                    } else {
                        null
                    }

                    // Frame rates since the previous sample taken with the same counters
                    val frameCounters = if (counters != null) {
                        // The previous sample is only used when it was taken with this same
                        // counters object (identity check); otherwise both rates are 0.
                        val prev = if (prevPosStats != null && prevPosStats.counters === counters) prevPosStats else null
                        val elapsedSec = if (prev != null) (posStats.timeMs - prev.timeMs) / 1000.0f else 0.0f
                        val renderedFps = if (prev != null) {
                            // Rate is the frame count difference over elapsed seconds; 60 more
                            // rendered frames across 1000 ms gives 60.0.
                            if (elapsedSec > 0.0f) (posStats.renderedFrames - prev.renderedFrames) / elapsedSec else 0.0f
                        } else {
                            0.0f
                        }
                        var droppedFps = 0.0f
                        if (prev != null && elapsedSec > 0.0f) {
                            droppedFps = (posStats.droppedFrames - prev.droppedFrames) / elapsedSec
                        }
                        FrameStats(
                            counters.e.toLong(),
                            counters.g.toLong(),
                            counters.f.toLong(),
                            counters.i,
                            counters.j,
                            renderedFps,
                            droppedFps
                        )
                    } else {
                        null
                    }

                    // Frame intervals, kept between 1 ns and 0.5 s and converted to milliseconds
                    val intervals = synchronized(analytics.frameIntervals) {
                        val copy = analytics.frameIntervals.toList()
                        analytics.frameIntervals.clear()
                        copy
                    }
                    // For example, an interval of 16,666,667 ns becomes 16.67 ms; values of 0 and
                    // anything above 500,000,000 ns are discarded.
                    val samples = intervals.filter { 1L <= it && it < 500000001L }.map { it / 1E06 }
                    // Fewer than five usable intervals publish no timing stats for this pass.
                    val timing = if (samples.size >= 5) {
                        val mean = samples.average()
                        var sumSq = 0.0
                        for (sample in samples) {
                            val diff = sample - mean
                            sumSq = diff * diff + sumSq
                        }
                        // Population standard deviation, since the squared deviations are divided
                        // by the sample count, not by count minus one.
                        val stdDev = Math.sqrt(sumSq / samples.size)
                        // A sample counts as an outlier when it is more than 15 % away from the
                        // mean; with a mean of 20 ms that is outside 17 to 23 ms.
                        val outliers = samples.count { Math.abs(it - mean) > 0.15 * mean }
                        FrameTimingStats(
                            samples.size,
                            mean.toFloat(),
                            samples.min().toFloat(),
                            samples.max().toFloat(),
                            stdDev.toFloat(),
                            outliers.toFloat() / samples.size
                        )
                    } else {
                        null
                    }

                    // Throughput (bps)
                    val throughputBps = if (prevPosStats == null) {
                        0L
                    } else {
                        val dtMs = posStats.timeMs - prevPosStats.timeMs
                        if (dtMs <= 0L) {
                            0L
                        } else {
                            val deltaBytes = (posStats.bytesLoaded - prevPosStats.bytesLoaded).let { if (it < 0L) 0L else it }
                            deltaBytes * 8000L / dtMs
                        }
                    }

                    val segmentStats = cs0.f(analytics.context)
                    // l is read while holding the stats object's own lock; a value of 0 or less is
                    // published as null.
                    val totalSegments = synchronized(segmentStats) { segmentStats.l }
                    val segmentsDownloaded = if (totalSegments > 0L) totalSegments else null
                    // Milliseconds since the last data time, or null while that time is not
                    // positive.
                    val lastSegmentDuration: Long? = if (lastDataTime > 0L) now - lastDataTime else null

                    val latencies = NetworkStats(
                        bytesLoaded,
                        throughputBps,
                        segmentsDownloaded,
                        lastSegmentDuration
                    )
                    val timestamp = StatsSnapshot(
                        wallClockMs,
                        engineState,
                        playWhenReady,
                        isPlaying,
                        isLive,
                        positionMs,
                        durationMs,
                        bufferedPosMs,
                        loudnessDb,
                        videoFormat,
                        audioFormat,
                        frameCounters,
                        timing,
                        latencies,
                        frameStats,
                        pathName,
                        resolution,
                        streamUrl,
                        errorReason
                    )

                    // The delay starts after the snapshot is built, so successive snapshots are at
                    // least 1000 ms apart.
                    statsFlow.value = timestamp
                    delay(1000L)
                }
            }
            1 -> {
                // Refreshes the position in the player state every 500 ms while playing or ready
                while (true) {
                    val engine = player.exoPlayer
                    // Nothing is written while s() is false and p() is not 3, so a paused or idle
                    // player keeps its last position.
                    if (engine.s() || engine.p() == 3) {
                        val flow = player.stateFlow
                        val currentState = flow.value
                        val position = engine.j()
                        val positionForUpdate = if (position < 0L) 0L else position
                        val buffered = engine.d()
                        // The clamped d() value is stored as bufferedPosition.
                        val durationForUpdate = if (buffered < 0L) 0L else buffered
                        flow.value = currentState.copy(
                            position = positionForUpdate,
                            bufferedPosition = durationForUpdate
                        )
                    }
                    delay(500L)
                }
            }
            else -> {
                // Startup watchdog: waits while data arrives, retries once, then reports a timeout
                val player = this.player
                val flow = player.stateFlow
                // The first check happens 12 s after the coroutine starts.
                delay(12000L)
                while (true) {
                    // A released engine ends the watchdog without changing the state.
                    if (player.exoPlayer.released) {
                        return
                    }
                    val now = SystemClock.uptimeMillis()
                    val media = flow.value.media
                    val isLive = media != null && media.isLive
                    val bytesLoaded = player.lastPositionMs.get()
                    val sinceLastData = now - player.durationMs.get()
                    val sinceStart = now - player.startTimeMs
                    val retries = player.videoWidth
                    // The budget is 40 s from startTimeMs; at 30 s since start, 10,000 ms remain.
                    val remainingMs = 40000L - sinceStart
                    // Live media, zero bytes loaded or an exhausted budget time out at once.
                    // Otherwise, data within the last 4 s waits up to 2 s, and staler data
                    // restarts only if videoWidth is below 1 and at least 12 s of budget remain.
                    // For example, 30 s since start and 6 s since data leaves 10 s, so the result
                    // is a timeout.
                    val action = if (!isLive && bytesLoaded != 0L && remainingMs > 0L) {
                        if (sinceLastData < 4000L) {
                            WaitAction(Math.min(2000L, remainingMs))
                        } else if (retries < 1 && remainingMs >= 12000L) {
                            RestartAction
                        } else {
                            TimeoutAction
                        }
                    } else {
                        TimeoutAction
                    }
                    val nextDelayMs = when (action) {
                        is WaitAction -> action.delayMs
                        RestartAction -> {
                            // Incrementing videoWidth makes the retries check above fail next
                            // time, so at most one restart is attempted per videoWidth value below
                            // 1. After the restart the next check waits another 12 s.
                            player.playbackJob?.k(null)
                            player.videoWidth++
                            player.exoPlayer.I()
                            flow.value = flow.value.copy(
                                status = PlayerStatus.BUFFERING,
                                error = null,
                                errorMessage = null,
                                retryCount = flow.value.retryCount + 1
                            )
                            player.restart()
                            12000L
                        }
                        TimeoutAction -> {
                            player.playbackJob?.k(null)
                            player.exoPlayer.I()
                            val value = flow.value
                            // The error kept is the one already in the state, then
                            // player.playbackError, and TIMEOUT only when both are null.
                            val error = flow.value.error ?: player.playbackError ?: PlaybackErrorKind.TIMEOUT
                            flow.value = value.copy(
                                status = PlayerStatus.ERROR,
                                error = error,
                                errorMessage = player.errorMessage
                            )
                            // Once the error state is written the watchdog stops for good.
                            return
                        }
                    }
                    delay(nextDelayMs)
                }
            }
        }
    }
}
