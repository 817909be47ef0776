package unnamed

import androidx.media3.common.MimeTypes
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/** Mime types the player is told about because the url alone does not pick the right source. */
object MediaFormats {
    private val byExtension = mapOf("m3u8" to MimeTypes.APPLICATION_M3U8, "mpd" to MimeTypes.APPLICATION_MPD)

    @JvmField
    val KNOWN_FORMATS: Set<String> = byExtension.keys

    /** The adaptive format the url's last path segment names by its extension, or null. */
    @JvmStatic
    fun inferMimeType(url: String?): String? {
        val path = url?.lowercase(Locale.ROOT)?.substringBefore('?')?.substringBefore('#') ?: return null
        return byExtension[path.substringAfterLast('/').substringAfterLast('.', "")]
    }
}

/** How PlayerEventHandler classifies and retries errors. */
object ErrorSets {
    /** Extensions of plain media files: an unsupported container there is never retried as HLS. */
    @JvmField
    val ignoredPaths: Set<String> =
        setOf("ts", "mpg", "mpeg", "mp4", "m4v", "mkv", "webm", "avi", "mov", "flv", "mp3", "aac", "m4a")

    @JvmField
    val goneStatusCodes: Set<Int> = setOf(404, 410)

    @JvmField
    val authStatusCodes: Set<Int> = setOf(401, 403)

    @JvmField
    val refusedStatusCodes: Set<Int> = setOf(429)

    @JvmField
    val refusedStatusRange = IntRange(500, 599)

    /** Kinds no retry can mend: the stream's format, its protection, the account. */
    @JvmField
    val fatalKinds: Set<PlaybackErrorKind> = setOf(
        PlaybackErrorKind.UNSUPPORTED_FORMAT, PlaybackErrorKind.DRM_UNSUPPORTED, PlaybackErrorKind.AUTH_REJECTED,
    )

    /**
     * Kinds retried before playback first got ready: the network, and panels that refuse or answer
     * 404 while a stream is off air.
     */
    @JvmField
    val transientKinds: Set<PlaybackErrorKind> = setOf(
        PlaybackErrorKind.NETWORK, PlaybackErrorKind.TIMEOUT, PlaybackErrorKind.UNREACHABLE,
        PlaybackErrorKind.SOURCE_GONE, PlaybackErrorKind.PROVIDER_REFUSED,
    )
}

/** Recover once from a decoder that failed to start. */
class RecoverAction

/** Stop and restart the player. */
object StopAction

/** Not a decoder failure: handle the error by its kind. */
object IgnoreAction

/** Give up and show the error. */
object NoRetry

/** Prepare again after delayMs; attempt is the retry's number. */
data class RetryAction(@JvmField val delayMs: Long, @JvmField val attempt: Int)

/** The job a recovery or a retry runs: kind 1 prepares again at once, kind 2 after the retry's delay. */
class RetryJob(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val action: Any,
    private val controller: PlaybackController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) delay((action as RetryAction).delayMs)
        controller.preparePlayback()
    }
}

/** The position refresh, every 500 ms while playing or ready. */
suspend fun PlaybackController.monitor() = coroutineScope { StatsReportLoop(this@monitor, 1)(this) }

/** The startup watchdog. */
suspend fun PlaybackController.observeLoading() = coroutineScope { StatsReportLoop(this@observeLoading, 2)(this) }

/** The dropped-frame watch that stops and prepares again. */
suspend fun PlaybackController.watchStop() = BufferStallMonitor(this).run()
