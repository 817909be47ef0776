package unnamed

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What XtreamRepository reads and gives: the session of one sync, its partial batches, the
// account state, programmes, series and film details, and the cooldown store.

/** One sync's server, account and source, with the live formats the account allows (fetchStreams' request). */
data class StreamRequest(val server: String, val credentials: Credentials, val sourceId: Long, val allowedFormats: Set<*>?)

typealias XtreamSession = StreamRequest

data class ChannelBatch(val skipped: Int, val channels: List<PlaylistChannel>)

sealed interface ChannelFetchResult

data class ChannelFetchSuccess(val batch: ChannelBatch) : ChannelFetchResult

data class ChannelFetchFailure(val error: SourceError) : ChannelFetchResult

/**
 * An Xtream account as the panel reports it. The status checker reads the same kinds under its
 * own names (QuotaOutcome, ExpiredOutcome, ...).
 */
sealed interface AccountState

/** used and limit are the panel's active and maximum connections. */
data class AccountActive(val expiryMs: Long?, val used: Int?, val limit: Int?) : AccountState

data class AccountExpired(val expiryMs: Long?) : AccountState

data object AccountDisabled : AccountState

data object AccountInvalid : AccountState

/** Requests are held back during the cooldown after a rate-limit answer. */
data object AccountThrottled : AccountState

data object AccountUnreachable : AccountState

data class AccountHttpError(val code: Int) : AccountState

typealias QuotaOutcome = AccountActive
typealias ExpiredOutcome = AccountExpired
typealias DisabledOutcome = AccountDisabled
typealias RejectedOutcome = AccountInvalid
typealias UnreachableOutcome = AccountUnreachable
typealias HttpOutcome = AccountHttpError
typealias BlockedOutcome = AccountThrottled

typealias EpgProgram = Programme

sealed interface EpgResult

data class EpgSuccess(val programmes: List<EpgProgram>) : EpgResult

data class EpgFailure(val error: SourceError) : EpgResult

data class SeriesEpisode(
    val id: String,
    val title: String,
    val season: Int,
    val episodeNumber: Int,
    val url: String,
    val imageUrl: String?,
    val durationSeconds: Int?,
)

data class Season(val number: Int, val name: String, val episodes: List<SeriesEpisode>)

data class SeriesDetail(val id: String, val title: String, val plot: String?, val cover: String?, val seasons: List<Season>, val year: Int?)

sealed interface SeriesDetailResult

data class SeriesDetailSuccess(val details: SeriesDetail) : SeriesDetailResult

data class SeriesDetailFailure(val error: SourceError) : SeriesDetailResult

data class VodDetail(
    val id: String,
    val name: String,
    val image: String?,
    val plot: String?,
    val releaseDate: String?,
    val genre: String?,
    val cast: String?,
    val duration: Int?,
    val subtitles: List<SubtitleTrack>,
)

sealed interface VodInfoResult

data class VodInfoSuccess(val content: VodDetail) : VodInfoResult

data class VodInfoFailure(val error: SourceError) : VodInfoResult

// The channel repository's names for the details a provider gives.
typealias PageOutcome = SeriesDetailResult
typealias PageSuccess = SeriesDetailSuccess
typealias PageFailure = SeriesDetailFailure
typealias PersonName = SeriesDetail
typealias ContentOutcome = VodInfoResult
typealias ContentSuccess = VodInfoSuccess
typealias ContentFailure = VodInfoFailure
typealias ContentState = VodDetail

enum class SubtitleSource { PROVIDER, PICKED }

typealias SubtitleOrigin = SubtitleSource

/** A subtitle a title offers; mimeType is the format's. The Java player reads its fields. */
data class SubtitleTrack(
    @JvmField val url: String,
    @JvmField val label: String?,
    @JvmField val mimeType: String,
    @JvmField val language: String?,
    @JvmField val source: SubtitleSource,
    @JvmField val autoSelect: Boolean,
) {
    companion object {
        /** The Java callers' copy: a set mask bit keeps the track's value (bit 5 autoSelect); url and mimeType are replaced. */
        fun copy(track: SubtitleTrack, url: String, mimeType: String, autoSelect: Boolean, mask: Int): SubtitleTrack =
            track.copy(url = url, mimeType = mimeType, autoSelect = if (mask and 32 != 0) track.autoSelect else autoSelect)
    }
}

enum class SubtitleFormat(val mimeType: String, val extension: String, val label: String) {
    SubRip("application/x-subrip", "srt", "SubRip"),
    WebVtt("text/vtt", "vtt", "WebVTT"),
    Ssa("text/x-ssa", "ass", "SubStation Alpha"),
    Ttml("application/ttml+xml", "ttml", "TTML"),
}

/** The format a subtitle URL's file extension names, or null. */
fun subtitleFormatFromUrl(url: String): SubtitleFormat? {
    val path = url.substringBefore('?').substringBefore('#').lowercase(Locale.ROOT)
    return when (path.substringAfterLast('.', "")) {
        "srt" -> SubtitleFormat.SubRip
        "vtt" -> SubtitleFormat.WebVtt
        "ass", "ssa" -> SubtitleFormat.Ssa
        "ttml", "dfxp", "xml" -> SubtitleFormat.Ttml
        else -> null
    }
}

/** A language tag in BCP 47 form ("EN" and "en_us" give "en" and "en-US"); null when blank. */
fun normalizeLanguageTag(tag: String): String? {
    val trimmed = tag.trim().replace('_', '-')
    if (trimmed.isEmpty()) return null
    return Locale.forLanguageTag(trimmed).toLanguageTag().takeIf { it != "und" } ?: trimmed.lowercase(Locale.ROOT)
}

/** The year a date such as "2019-05-10" or "2019" starts with. */
fun parseYear(date: String?): Int? = date?.trim()?.take(4)?.toIntOrNull()

/** Series of the panel as channels of the source: key "xtream:series/<id>". */
fun toSeriesBatch(session: XtreamSession, streams: List<*>, categories: Any?): ChannelBatch =
    toBatch(streams, categories) { entry, known ->
        val series = entry as Series
        val id = series.seriesId?.takeIf { it.isNotBlank() }
        val name = series.name?.takeIf { it.isNotBlank() }
        if (id == null || name == null) null
        else PlaylistChannel(session.sourceId, name, "xtream:series/$id", ChannelKind.SERIES, null, series.cover,
            XtreamRepository.groupFor(series.categoryId, known), id, XtreamRepository.findIndexByKey(series.categoryId, known))
    }

/** Films of the panel as channels of the source: key "xtream:movie/<id>.<ext>" (ext default "mp4"). */
fun toVodBatch(session: XtreamSession, streams: List<*>, categories: Any?): ChannelBatch =
    toBatch(streams, categories) { entry, known ->
        val film = entry as VodStream
        val id = film.streamId?.takeIf { it.isNotBlank() }
        val name = film.name?.takeIf { it.isNotBlank() }
        val extension = (film.containerExtension ?: "").ifBlank { "mp4" }
        if (id == null || name == null) null
        else PlaylistChannel(session.sourceId, name, "xtream:movie/$id.$extension", ChannelKind.VOD, null, film.icon,
            XtreamRepository.groupFor(film.categoryId, known), id, XtreamRepository.findIndexByKey(film.categoryId, known))
    }

/** Entries without an id or a name are counted as skipped. */
private fun toBatch(streams: List<*>, categories: Any?, toChannel: (Any?, List<Category>) -> PlaylistChannel?): ChannelBatch {
    @Suppress("UNCHECKED_CAST")
    val known = categories as List<Category>
    val channels = streams.mapNotNull { toChannel(it, known) }
    return ChannelBatch(streams.size - channels.size, channels)
}

/** Keeps the end of the Xtream rate-limit cooldown across restarts. */
class ExpiryCache(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("zalvolio_xtream", Context.MODE_PRIVATE)

    /** 0 when no cooldown was ever started. */
    suspend fun loadExpiry(): Long = withContext(Dispatchers.IO) { prefs.getLong(KEY, 0L) }

    suspend fun saveExpiry(millis: Long) {
        withContext(Dispatchers.IO) { prefs.edit().putLong(KEY, millis).commit() }
    }

    private companion object {
        const val KEY = "rate_limit_until"
    }
}
