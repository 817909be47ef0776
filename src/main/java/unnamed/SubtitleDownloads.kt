package unnamed

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes
import io.ktor.http.isSuccess
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// What SuspendTask's cases 5 and 6 (the provider subtitle download) and 15 (the accumulated seek)
// are given and give: the fetcher over the app's client, its read of the answer, the downloader,
// the format and text detection, the kept-files order, and the seek's holders.

/** The app's context as the stores that write files hold it. */
class AppContextHolder(val context: Context)

/** The subtitle store's preferences (it keeps none of its own). */
typealias PreferencesStore = SettingsStore

/** A fetch's outcome: the read answer, or the failure with its HTTP status (null when none came). */
sealed interface FetchResult

data class FetchSuccess(val body: Any?) : FetchResult

data class FetchFailure(val statusCode: Int?) : FetchResult

/** Fetches a url with the app's client; a 2xx answer is read by the given block. */
class HttpFetcher(private val client: HttpClient) {
    /** Called with its continuation: the outcome, or COROUTINE_SUSPENDED. */
    fun fetch(url: String, read: ConfigBlock, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> FetchResult = { load(url, read) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load(url: String, read: ConfigBlock): FetchResult =
        try {
            client.prepareGet(url).execute { response ->
                if (response.status.isSuccess()) FetchSuccess((read as suspend (HttpResponse) -> Any?)(response))
                else FetchFailure(response.status.value)
            }
        } catch (e: IOException) {
            FetchFailure(null)
        }
}

/** Compiled suspend lambdas of one parameter, by kind: 9 reads an answer's bytes. */
class ConfigBlock(arity: Int, completion: Continuation<Any?>?, private val kind: Int) :
    un4(arity, completion), Function2<Any?, Any?, Any?> {
    private var subject: Any? = null
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (u(p2 as Continuation<Any?>, p1) as ConfigBlock).x(Unit)

    override fun u(p1: Continuation<Any?>, p2: Any?): Continuation<Any?> = ConfigBlock(2, p1, kind).also { it.subject = p2 }

    override fun x(p1: Any?): Any? {
        CallHelpers.throwOnFailure(p1)
        if (label == 1) return p1
        label = 1
        val response = subject as HttpResponse
        val read: suspend () -> Any? = { response.readRawBytes() }
        return read.startCoroutineUninterceptedOrReturn(this)
    }
}

/** Downloads a title's provider subtitles into app storage (SuspendTask kind 6). */
class SubtitleDownloader(val fetcher: HttpFetcher, val app: AppContextHolder) {
    companion object {
        /** The stored file's name for a subtitle url: the same url always gives the same name. */
        @JvmStatic
        fun fileNameFor(url: String): String = UUID.nameUUIDFromBytes(url.toByteArray()).toString()
    }
}

/** A downloaded subtitle, pointing at its local file, or none. */
sealed interface SubtitleResult

data class SubtitleReady(val track: SubtitleTrack) : SubtitleResult

data object SubtitleUnavailable : SubtitleResult

/** Tells a subtitle's format from the start of its text. */
object SubtitleFormats {
    private val subRipTime = Regex("""\d{1,2}:\d\d:\d\d,\d{3}\s*-->""")

    fun detect(head: String): SubtitleFormat? {
        val text = head.trimStart('\uFEFF', ' ', '\t', '\r', '\n')
        return when {
            text.startsWith("WEBVTT") -> SubtitleFormat.WebVtt
            text.startsWith("[Script Info]", ignoreCase = true) -> SubtitleFormat.Ssa
            text.startsWith("<?xml") && text.contains("<tt") || text.startsWith("<tt") -> SubtitleFormat.Ttml
            subRipTime.containsMatchIn(text) -> SubtitleFormat.SubRip
            else -> null
        }
    }
}

/** Subtitle bytes as text: UTF-8 (its byte order mark dropped), else Windows-1252. */
object TextDecoding {
    fun decode(bytes: ByteArray): String =
        try {
            Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes)).toString().removePrefix("\uFEFF")
        } catch (e: CharacterCodingException) {
            String(bytes, charset("windows-1252"))
        }
}

/** Compiled comparators, by kind: 22 orders files newest first. */
class FileComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (b as File).lastModified().compareTo((a as File).lastModified())
}

/** The player screen's seek that left and right keys add up, applied once they stop (SuspendTask kind 15). */
class PendingSeek(val active: MutableValue<*>, var steps: Int, val target: State)

/** What SuspendTask kind 15 seeks: the screen's player. */
class PlayerScreen(val player: PlaybackController)
