@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import java.io.InputStream
import java.net.URI
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The source kinds and what their providers give: the playlist resolver (M3U) and XtreamRepository
// answer one interface, which the source repository, the status checker and the channel
// repository each name otherwise (SourceHandler, SourceProvider; HandlerRequest, SourceRequest;
// HandlerPayload; the status outcomes).

/** A source's kind, the sources row's kind column and the key of its provider. */
enum class SourceType { XTREAM, M3U }

/** The live stream format of a source (the sources row's liveFormat column). */
enum class StreamFormat { AUTO, HLS, TS }

typealias StreamMode = StreamFormat

typealias SourceId = String

/** A stored source as its provider reads it. */
data class HandlerRequest(
    val id: Long,
    val url: String,
    val outputFormats: Set<String>?,
    val streamFormat: StreamFormat,
    val type: String,
)

/** What a source kind's provider does: load its channels, read its account, build stream URLs. */
interface SourceProvider {
    /** Whether the kind has an account to check; a playlist has none. */
    fun isEnabled(): Boolean = false

    suspend fun resolveAccountStatus(source: PlaylistSource): SyncResult

    suspend fun getAccountState(source: PlaylistSource): AccountState? = null

    /** A playlist's stream addresses are played as they are. */
    suspend fun buildStreamUrl(source: PlaylistSource, streamUrl: String): String = streamUrl
}

typealias SourceHandler = ContentRepository
/** What XtreamRepository and the playlist resolver implement, and Koin's key for them (TaskHandler). */
interface ContentRepository : SourceProvider
typealias PlaylistSource = HandlerRequest
typealias HandlerPayload = SyncResult
typealias PayloadSuccess = SyncSuccess
typealias PayloadFailure = SyncFailure

/** A sources row mapped for its provider. */
object SourceMapper {
    fun toM3uPlaylist(record: StreamRecord): PlaylistSource =
        PlaylistSource(
            record.id,
            record.source,
            record.allowedLiveFormats?.split(',')?.filter { it.isNotEmpty() }?.toSet(),
            StreamFormat.entries.firstOrNull { it.name == record.mode } ?: StreamFormat.AUTO,
            record.type,
        )
}

/** The provider of a source and the source as it reads it. */
data class SourceConfig(val providerId: SourceId, val source: PlaylistSource)

fun StreamRecord.toConfig(): SourceConfig = SourceConfig(type, SourceMapper.toM3uPlaylist(this))

/** A channel, film or series as a provider lists it, before it is stored. */
data class PlaylistChannel(
    val ownerId: Long,
    val name: String,
    val streamUrl: String,
    val streamType: ChannelKind,
    val tvgId: String?,
    val tvgLogo: String?,
    val groupTitle: String,
    val sourceId: String? = null,
    val sourceCategoryId: Int? = null,
    val addedAt: Long? = null,
) {
    /** The form the playlist parser calls; mask marks the arguments left at their defaults (all null). */
    constructor(
        ownerId: Long, name: String, streamUrl: String, streamType: ChannelKind, tvgId: String?, tvgLogo: String?,
        groupTitle: String, sourceId: String?, sourceCategoryId: Int?, addedAt: Long?, mask: Int,
    ) : this(ownerId, name, streamUrl, streamType, tvgId, tvgLogo, groupTitle, sourceId, sourceCategoryId, addedAt)
}

/** The result of loading a source's channels. */
sealed interface SyncResult

/** groups are the live formats the account allows (null when the source names none). */
data class SyncSuccess(val channels: List<PlaylistChannel>, val info: SyncStats, val groups: Set<*>?) : SyncResult

data class SyncFailure(val error: ErrorType) : SyncResult

/** complete is false when part of the catalogue could not be read. */
data class SyncStats(val total: Int, val skipped: Int, val complete: Boolean)

/** What the source repository's add, edit and load give: a DoneResult or an ErrorResult. */
interface ResultContainer

data class DoneResult(val id: Long, val info: SyncStats) : ResultContainer

/** An Xtream source saved without a user name or password. */
object CredentialsRequired : Exception("Credentials required")

/** The repositories' clock. */
object SystemClock2 {
    fun now(): Long = System.currentTimeMillis()
}

/** A title's search form and year: "The Glass Harbor (2019)" gives ("glass harbor", 2019). */
data class TitleRef(val id: String, val page: Int)

object ChannelParser {
    private val year = Regex("""[(\[]((?:19|20)\d\d)[)\]]|\b((?:19|20)\d\d)\s*$""")
    private val tags = Regex("""[(\[][^)\]]*[)\]]""")
    private val articles = setOf("the", "a", "an")

    fun parse(text: String): TitleRef {
        val match = year.find(text)
        val found = match?.let { (it.groups[1] ?: it.groups[2])!!.value.toInt() } ?: 0
        val bare = (if (match != null) text.removeRange(match.range) else text).replace(tags, " ")
        val words = TitleNormalizer.normalize(bare).split(' ').filter { it.isNotEmpty() }
        val trimmed = if (words.size > 1 && words.first() in articles) words.drop(1) else words
        return TitleRef(trimmed.joinToString(" "), found)
    }
}

/** The scripts a channel name can be written in, as the hidden_scripts setting names them. */
enum class ScriptKind(val script: Character.UnicodeScript) {
    LATIN(Character.UnicodeScript.LATIN),
    CYRILLIC(Character.UnicodeScript.CYRILLIC),
    GREEK(Character.UnicodeScript.GREEK),
    ARABIC(Character.UnicodeScript.ARABIC),
    HEBREW(Character.UnicodeScript.HEBREW),
    DEVANAGARI(Character.UnicodeScript.DEVANAGARI),
    THAI(Character.UnicodeScript.THAI),
    HAN(Character.UnicodeScript.HAN),
    HANGUL(Character.UnicodeScript.HANGUL),
}

object TitleNormalizer {
    /** Lower case, letters and digits only, words separated by one space. */
    fun normalize(text: String): String =
        text.lowercase(Locale.ROOT).map { if (it.isLetterOrDigit()) it else ' ' }.joinToString("")
            .split(' ').filter { it.isNotEmpty() }.joinToString(" ")

    /** The scripts the words are written in, one bit per ScriptKind; 0 when none is known. */
    fun hash(tokens: List<String>): Int {
        var mask = 0
        for (token in tokens) {
            token.codePoints().forEach { point ->
                val script = Character.UnicodeScript.of(point)
                ScriptKind.entries.firstOrNull { it.script == script }?.let { mask = mask or (1 shl it.ordinal) }
            }
        }
        return mask
    }
}

/** Server URLs as the user types them: a scheme is added when missing, a trailing slash dropped. */
fun normalizeServerUrl(url: String): String? {
    val trimmed = url.trim().trimEnd('/')
    if (trimmed.isEmpty()) return null
    val withScheme = if (trimmed.contains("://")) trimmed else "http://$trimmed"
    return try {
        val uri = URI(withScheme)
        if ((uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()) withScheme else null
    } catch (e: Exception) {
        null
    }
}

/** Where a playlist is read from: kind 0 opens web locations, the others local ones. */
abstract class TransportSource(val kind: Int) {
    abstract suspend fun <T> open(location: String, read: suspend (InputStream) -> T): ResultType<T>
}

/** A transport's result: SuccessResult with the read value or a TransportFailure with its error. */
interface ResultType<out T>

/** Reads http and https playlists. */
class WebTransport : TransportSource(0) {
    override suspend fun <T> open(location: String, read: suspend (InputStream) -> T): ResultType<T> {
        val connection = try {
            withContext(Dispatchers.IO) {
                (java.net.URL(location.trim()).openConnection() as java.net.HttpURLConnection).also { it.connect() }
            }
        } catch (e: java.io.IOException) {
            return TransportFailure(NetworkError) as ResultType<T>
        }
        try {
            val code = withContext(Dispatchers.IO) { connection.responseCode }
            if (code !in 200..299) return TransportFailure(HttpStatusError(code)) as ResultType<T>
            return SuccessResult(connection.inputStream.use { read(it) })
        } catch (e: java.io.IOException) {
            return TransportFailure(NetworkError) as ResultType<T>
        } finally {
            connection.disconnect()
        }
    }
}

/** Reads content:// and file:// playlists through the content resolver. */
class LocalTransport(private val context: Context) : TransportSource(1) {
    override suspend fun <T> open(location: String, read: suspend (InputStream) -> T): ResultType<T> {
        val stream = try {
            withContext(Dispatchers.IO) { context.contentResolver.openInputStream(android.net.Uri.parse(location.trim())) }
        } catch (e: Exception) {
            null
        } ?: return TransportFailure(SourceException("Cannot open $location")) as ResultType<T>
        return SuccessResult(stream.use { read(it) })
    }
}

/** Parses an M3U body into the channels of the source it was read for. */
fun PlaylistSource.read(body: InputStream): SyncResult {
    val channels = ArrayList<PlaylistChannel>()
    val added = Ref.IntRef()
    val invalid = Ref.IntRef()
    val bomPending = Ref.BooleanRef()
    bomPending.element = true
    // The parser's owner argument is this source's id: every channel it makes belongs to it.
    val parser = PlaylistParser(bomPending, Ref.BooleanRef(), Ref.ObjectRef<Any?>(), invalid, Ref.ObjectRef<Any?>(), id, added) { channels.add(it) }
    body.bufferedReader().lineSequence().forEach { parser.invoke(it) }
    if (channels.isEmpty()) return SyncFailure(NoChannelsError)
    return SyncSuccess(channels, SyncStats(added.element, invalid.element, true), null)
}

/** Where the playlist parser hands each channel. */
fun interface PlaylistSink {
    fun accept(channel: PlaylistChannel)
}

/** An #EXTINF line read, waiting for its URL: the title and the lower-cased attributes. */
class PlaylistEntry(@JvmField val title: String, @JvmField val attributes: java.util.LinkedHashMap<Any?, Any?>)

/** key="value", key='value' or key=value attributes of an #EXTINF line. */
object AttributePattern {
    @JvmField
    val PATTERN = Regex("""([A-Za-z0-9_-]+)=(?:"([^"]*)"|([^"\s]*))""")
}

// The channels row's kind column under the names other files give it.
typealias ContentType = ChannelKind

/** A flow of rows passed through one of the repositories' row mappings, chosen by kind. */
class MappedFlow(private val source: kotlinx.coroutines.flow.Flow<*>, private val kind: Int) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        source.collect { rows ->
            // Kind 5, the sources list: the rows themselves, in the order they were added.
            collector.emit(rows)
        }
    }
}
