package unnamed

// The stats StatsReportLoop kind 0 publishes and the player info panel shows: the panel reads them
// under their own names (VideoInfo, AudioInfo, TimingStats, NetworkInfo, RecoveryInfo, DecoderSwitch)
// and the loop builds them under its names (the typealiases).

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

typealias FormatCapturedData = VideoInfo
typealias AudioTrackInfo = AudioInfo
typealias FrameTimingStats = TimingStats
typealias NetworkStats = NetworkInfo
typealias SessionCounters = RecoveryInfo

/** The video format and its decoder in a stats tick; history holds the decoder switches. */
data class VideoInfo(
    @JvmField val codec: String?,
    @JvmField val profile: String?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val frameRate: Float?,
    @JvmField val bitrate: Int?,
    @JvmField val range: String?,
    @JvmField val decoder: String?,
    @JvmField val softwareDecoder: Boolean?,
    @JvmField val history: List<*>,
    @JvmField val softwareAllowed: Boolean,
)

/** The audio format and its decoder in a stats tick. */
data class AudioInfo(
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
    @JvmField val worstDelay: Int,
    @JvmField val framesPerSecond: Float,
    @JvmField val droppedPerSecond: Float,
)

/** Gaps between rendered frames since the previous tick, in milliseconds. */
data class TimingStats(
    @JvmField val count: Int,
    @JvmField val meanGapMs: Float,
    @JvmField val minGapMs: Float,
    @JvmField val maxGapMs: Float,
    @JvmField val jitterMs: Float,
    @JvmField val lateFraction: Float,
)

/** Bytes received, the last tick's bitrate, the bandwidth estimate and the age of the last data. */
data class NetworkInfo(
    @JvmField val receivedBytes: Long,
    @JvmField val lastSecondBitrate: Long,
    @JvmField val estimatedBitrate: Long?,
    @JvmField val lastByteAgeMs: Long?,
)

/** Recovery counters of the session, in the order the stats loop gives them. */
data class RecoveryInfo(
    @JvmField val retries: Int,
    @JvmField val retryBudget: Int,
    @JvmField val retryBackoffMs: Long,
    @JvmField val reloads: Int,
    @JvmField val failedReloads: Int,
    @JvmField val stallReloads: Int,
    @JvmField val resets: Int,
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
open class DecoderSwitch(
    @JvmField val timestamp: Long,
    @JvmField val decoderName: String,
    @JvmField val durationMs: Long,
    @JvmField val reason: String?,
)

/** A decoder start as the codec monitor logs it. */
class CodecEvent(timestamp: Long, decoderName: String, durationMs: Long, reason: String?) :
    DecoderSwitch(timestamp, decoderName, durationMs, reason)

/**
 * What the player info panel shows: a stats tick, the engine's item count, and the last error by
 * name.
 */
class PlayerInfoState(stats: StatsSnapshot, @JvmField val engineItemCount: Int) {
    @JvmField val capturedAt = stats.capturedAt
    @JvmField val playbackState = stats.playbackState
    @JvmField val playing = stats.playing
    @JvmField val live = stats.live
    @JvmField val position = stats.position
    @JvmField val duration = stats.duration
    @JvmField val bufferedMs = stats.bufferedMs
    @JvmField val container = stats.container
    @JvmField val video = stats.video
    @JvmField val audio = stats.audio
    @JvmField val frames = stats.frames
    @JvmField val timing = stats.timing
    @JvmField val network = stats.network
    @JvmField val recovery = stats.recovery
    @JvmField val bufferSetting = stats.bufferSetting
    @JvmField val bufferCap = stats.bufferCap
    @JvmField val lastError: String? = stats.lastError?.name
}

/** What the startup watchdog does next. */
sealed class WatchdogAction

/** Check again after delayMs. */
data class WaitAction(@JvmField val delayMs: Long) : WatchdogAction()

/** Restart playback once. */
data object RestartAction : WatchdogAction()

/** Give up with a timeout. */
data object TimeoutAction : WatchdogAction()
