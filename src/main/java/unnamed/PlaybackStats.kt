package unnamed

/** One stats tick of the controller's statsFlow (StatsReportLoop kind 0). */
data class StatsSnapshot(
    @JvmField val capturedAt: Long,
    @JvmField val playbackState: PlaybackState,
    @JvmField val playWhenReady: Boolean,
    @JvmField val playing: Boolean,
    @JvmField val live: Boolean,
    @JvmField val position: Long,
    @JvmField val duration: Long?,
    @JvmField val bufferedMs: Long,
    @JvmField val container: String?,
    @JvmField val video: FormatCapturedData?,
    @JvmField val audio: AudioTrackInfo?,
    @JvmField val frames: FrameStats?,
    @JvmField val timing: FrameTimingStats?,
    @JvmField val network: NetworkStats,
    @JvmField val recovery: SessionCounters,
    @JvmField val bufferSetting: String,
    @JvmField val bufferCap: Int?,
    @JvmField val url: String?,
    @JvmField val lastError: PlaybackErrorKind?,
)

/** The engine's own state in a stats tick. */
enum class PlaybackState { IDLE, BUFFERING, READY, ENDED }

/** The video format and its decoder in a stats tick. */
data class FormatCapturedData(
    @JvmField val codec: String?,
    @JvmField val profile: String?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val frameRate: Float?,
    @JvmField val bitrate: Int?,
    @JvmField val range: String?,
    @JvmField val decoder: String?,
    @JvmField val hardwareDecoder: Boolean?,
    @JvmField val history: List<*>,
    @JvmField val tunneling: Boolean,
)

/** The audio format and its decoder in a stats tick. */
data class AudioTrackInfo(
    @JvmField val codec: String?,
    @JvmField val profile: String?,
    @JvmField val channelCount: Int?,
    @JvmField val sampleRate: Int?,
    @JvmField val bitrate: Int?,
    @JvmField val decoder: String?,
)

/** Decoder frame counters and the rates since the previous tick. */
data class FrameStats(
    @JvmField val totalRendered: Long,
    @JvmField val totalDropped: Long,
    @JvmField val totalSkipped: Long,
    @JvmField val worstDrop: Int,
    @JvmField val droppedToKeyframe: Int,
    @JvmField val framesPerSecond: Float,
    @JvmField val droppedPerSecond: Float,
)

/** Gaps between rendered frames since the previous tick, in milliseconds. */
data class FrameTimingStats(
    @JvmField val count: Int,
    @JvmField val meanGapMs: Float,
    @JvmField val minGapMs: Float,
    @JvmField val maxGapMs: Float,
    @JvmField val jitterMs: Float,
    @JvmField val lateFraction: Float,
)

/** Bytes received, the last tick's bitrate, the bandwidth estimate and the age of the last data. */
data class NetworkStats(
    @JvmField val receivedBytes: Long,
    @JvmField val lastSecondBitrate: Long,
    @JvmField val estimatedBitrate: Long?,
    @JvmField val lastByteAgeMs: Long?,
)

/** Recovery counters of the session. */
data class SessionCounters(
    @JvmField val retries: Int,
    @JvmField val bufferingCount: Int,
    @JvmField val startupDurationMs: Long,
    @JvmField val reloads: Int,
    @JvmField val failedReloads: Int,
    @JvmField val decoderRecoveries: Int,
    @JvmField val liveEdgeJumps: Int,
)

/** The frame counters and bytes of one stats tick, kept for the next tick's rates. */
data class MonitorState(
    @JvmField val timeMs: Long,
    @JvmField val counters: ar0?,
    @JvmField val renderedFrames: Long,
    @JvmField val droppedFrames: Long,
    @JvmField val bytesLoaded: Long,
)

/** A video decoder start: when, which decoder, how long it took, and the reason for the switch if any. */
data class CodecEvent(
    @JvmField val timestamp: Long,
    @JvmField val decoderName: String,
    @JvmField val durationMs: Long,
    @JvmField val reason: String?,
)

/** What the startup watchdog does next. */
sealed class WatchdogAction

/** Check again after delayMs. */
data class WaitAction(@JvmField val delayMs: Long) : WatchdogAction()

/** Restart playback once. */
data object RestartAction : WatchdogAction()

/** Give up with a timeout. */
data object TimeoutAction : WatchdogAction()
