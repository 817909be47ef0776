package unnamed

import androidx.media3.exoplayer.SeekParameters

/**
 * The media the player is given: its channel id, stream, liveness, side-loaded subtitles and resume
 * position; contentTitle is its key (the resume and picked-subtitle key), displayTitle its title.
 */
data class MediaItem(
    @JvmField val id: Long = 0L,
    @JvmField val url: String? = null,
    @JvmField val isLive: Boolean = false,
    @JvmField val subtitles: List<SubtitleTrack> = emptyList(),
    @JvmField val resumePositionMs: Long = 0L,
    @JvmField val stallCheckDisabled: Boolean = false,
    @JvmField val contentTitle: String? = null,
    @JvmField val displayTitle: String? = null,
) {
    /** PlaybackMediaLoader's form. */
    constructor(
        id: Long, contentTitle: String, displayTitle: String, streamUrl: String, isLive: Boolean, runtimeSeconds: Long,
        subtitleCues: List<SubtitleTrack>,
    ) : this(id, streamUrl, isLive, subtitleCues, runtimeSeconds, false, contentTitle, displayTitle)
}

/** What an engine is built with: its buffer durations and whether loads retry longer. */
data class PlayerConfig(@JvmField val bufferMode: BufferMode, @JvmField val extendedRetries: Boolean)

/** Buffer durations of the engine's load control, one set per mode. */
enum class BufferMode(
    @JvmField val minBufferMs: Int,
    @JvmField val maxBufferMs: Int,
    @JvmField val bufferForPlaybackMs: Int,
    @JvmField val bufferForPlaybackAfterRebufferMs: Int,
) {
    SMALL(15_000, 30_000, 1_000, 2_000),
    BALANCED(50_000, 50_000, 2_500, 5_000),
    LARGE(60_000, 120_000, 2_500, 5_000);

    companion object {
        @JvmField
        val OPTIONS: List<BufferMode> = entries
    }
}

/** Track preferences applied when an engine is built: a video bitrate cap, null for none. */
data class TrackPreferences(@JvmField val video: Video = Video()) {
    data class Video(@JvmField val maxBitrate: Int? = null)
}

/** The subtitle settings: follow the system style, size, text and background colours, background opacity. */
data class CaptionColors(
    @JvmField val matchSystem: Boolean = true,
    @JvmField val size: SubtitleSize = SubtitleSize.MEDIUM,
    @JvmField val textColor: SubtitleColor = SubtitleColor.WHITE,
    @JvmField val backgroundColor: SubtitleColor = SubtitleColor.BLACK,
    @JvmField val backgroundOpacity: SubtitleOpacity = SubtitleOpacity.SOLID,
) {
    /** The Java callers' form of the all-defaults constructor (every slot's mask bit set). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}

enum class SubtitleSize { MEDIUM }

/** A subtitle colour as ARGB. */
enum class SubtitleColor(@JvmField val value: Int) { WHITE(0xFFFFFFFF.toInt()), BLACK(0xFF000000.toInt()) }

/** A subtitle background opacity as an alpha byte. */
enum class SubtitleOpacity(@JvmField val value: Int) { SOLID(0xFF) }

/** A player error as the engine reported it: its code, the HTTP status in its causes, an unreachable host. */
data class PlaybackErrorInfo(
    @JvmField val errorCode: Int,
    @JvmField val httpStatus: Int?,
    @JvmField val hostUnreachable: Boolean,
)

/** The kind of failure shown to the user. */
enum class PlaybackErrorKind {
    UNKNOWN, NETWORK, TIMEOUT, UNREACHABLE, UNSUPPORTED_FORMAT, DRM_UNSUPPORTED, SOURCE_GONE, AUTH_REJECTED,
    PROVIDER_REFUSED,
}

/** What the controller knows about the current session: last error's HTTP status and host, url, bytes, start, message. */
data class PlaybackDiagnostics(
    @JvmField val httpStatus: Int?,
    @JvmField val url: String?,
    @JvmField val hostUnreachable: Boolean,
    @JvmField val bytesLoaded: Long,
    @JvmField val started: Boolean,
    @JvmField val errorMessage: String?,
)

/** One audio or text track group the user can pick, keyed "type:id:language". */
data class TrackOption(
    @JvmField val trackId: String,
    @JvmField val label: String,
    @JvmField val language: String?,
    @JvmField val selected: Boolean,
)

/** How a seek lands: exactly, or on the keyframe before or after the target. */
enum class SeekMode(@JvmField val parameters: SeekParameters) {
    EXACT(SeekParameters.EXACT),
    PREVIOUS_KEYFRAME(SeekParameters.PREVIOUS_SYNC),
    NEXT_KEYFRAME(SeekParameters.NEXT_SYNC),
}

/** PlaybackController's Kotlin companion. */
class PlaybackControllerCompanion

/** CodecMonitor's Kotlin companion. */
class CodecMonitorCompanion
