package unnamed

import android.database.ContentObserver
import android.os.Handler
import androidx.lifecycle.ViewModel
import kotlin.math.abs
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/*
 * The names RecommendationLoader.kt reads: the recommendation engine's inputs (title_metadata rows,
 * watch history, favourites, stats, the catalogue) and its scoring parts; the browse preview's
 * metadata lookups; the source editor's outcome; the animation-scale observer.
 */

/** A title_metadata row as the engine reads it: title is the search form, keywords free text. */
data class MediaMetadata(
    val title: String, val type: String, val genres: String?, val keywords: String?, val director: String?,
    val year: Int?, val releaseYear: Int, val runtime: Int?, val rating: Double?, val popularity: Double?,
)

/** The engine's clock. */
class RecommendationEngine(val clock: () -> Long)

/** A title the profile started (position of duration seen), by its stable key. */
data class WatchHistoryEntry(
    val id: String, val name: String, val type: ContentType, val position: Long, val duration: Long, val lastWatchedAt: Long,
)

data class Favourite(val id: String, val name: String, val type: ContentType, val addedAt: Long)

/** Per stable key: plays, the hour of day mostly watched, and where the title was last started from. */
data class ViewingStats(
    val playCounts: Map<String, Int>, val preferredHours: Map<String, Int>, val sources: Map<String, InteractionSource>,
)

/** A stored film or series of the source (type is the channel kind's name). */
data class CatalogItem(val id: Long, val name: String, val type: String)

/** A picked channel and the seed title it was picked for. */
data class Recommendation(val id: Long, val type: ContentType, val seedTitle: String)

data class MediaFeatures(
    val genres: List<String> = emptyList(), val keywords: Set<String> = emptySet(), val director: String? = null,
    val year: Int? = null, val runtime: Int? = null, val rating: Double? = null, val popularity: Double? = null,
) {
    /** What the type score compares: films with films, series with series. */
    fun kind(type: ContentType): ContentType = type
}

data class SeedItem(
    val title: String, val type: ContentType, val features: MediaFeatures, val progress: Double, val lastWatchedAt: Long,
    val playCount: Int, val hour: Int, val source: InteractionSource, val favourite: Boolean, val rating: ThumbRating,
)

data class Candidate(val id: Long, val type: ContentType, val title: String, val features: MediaFeatures)

/** Where a title was started from (watch_events.origin); the engine weighs them in this order. */
enum class InteractionSource { SEARCH, ROW, FAVOURITE, PLAYER }

typealias TitleParser = ChannelParser

/** The parsed title's search form. */
val TitleRef.title: String get() = id

object MediaTypes {
    fun parse(name: String): ContentType? = ContentType.values().firstOrNull { it.name == name }
}

object RecommendationPatterns {
    val keywordSeparator = Regex("[^\\p{L}\\p{N}]+")
}

/** Words too common to tell titles apart. */
private val STOP_WORDS = setOf(
    "the", "and", "for", "with", "from", "his", "her", "their", "they", "she", "who", "what", "when", "where",
    "into", "that", "this", "their", "but", "are", "was", "one", "has", "have", "after", "while", "about", "its",
)

/**
 * The engine's lambdas: 7 trims a keyword, 8 keeps words of three letters or more, 9 tells a stop
 * word, 10 a number; 11 and 12 order scored candidates by score, then by popularity.
 */
class RecommendationLambda<T, R>(private val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        7 -> (value as String).trim()
        8 -> (value as String).length >= 3
        9 -> (value as String) in STOP_WORDS
        10 -> (value as String).all { it.isDigit() }
        11 -> (value as Pair<*, *>).second
        else -> ((value as Pair<*, *>).first as Candidate).features.popularity ?: 0.0
    } as R
}

/** Scored seeds, best first. */
class RecommendationComparator(private val kind: Int) : Comparator<Pair<SeedItem, Double>> {
    override fun compare(a: Pair<SeedItem, Double>, b: Pair<SeedItem, Double>): Int = b.second.compareTo(a.second)
}

object Similarity {
    /** 1 for equal values, falling linearly to 0 at scale apart; 0 when either is unknown. */
    fun closeness(a: Double?, b: Double?, scale: Double): Double =
        if (a == null || b == null) 0.0 else (1.0 - abs(a - b) / scale).coerceAtLeast(0.0)
}

/** The browse preview's metadata: cached TMDB details, refreshed through the metadata cache. */
class BrowseViewModel(val metadataService: MetadataService) : ViewModel() {
    val suggestions = MutableStateFlow<List<EntryWithInfo>>(emptyList())
    val lookupMutex = Mutex()
}

data class EntryWithInfo(val entry: Channel, val info: MediaInfo)

/** Cached details and whether they are past the cache's 14 days. */
data class MediaInfo(val details: TitleDetails, val isStale: Boolean)

class MetadataService(private val cache: CacheRepository) {
    fun isAvailable(): Boolean = cache.isConfigured

    /** The stored details of the title, stale or not; null when none (or a not-found marker) is stored. */
    suspend fun lookup(type: StreamType, name: String): MediaInfo? {
        val parsed = ChannelParser.parse(name).takeIf { it.id.isNotBlank() } ?: return null
        val row = cache.scope.dispatcher.dispatchQuery { get(parsed.id, type.name, parsed.page) }?.takeIf { !it.isMiss } ?: return null
        return MediaInfo(CacheMapper.toDomain(row), cache.clock.now() - row.fetchedAt >= 1209600000L)
    }

    suspend fun fetch(type: StreamType, name: String, allowCache: Boolean): MediaInfo? =
        cache.fetch(type, name, allowCache)?.let { MediaInfo(it, false) }
}

/** The sections of a browse screen and their items as loadSuggestions reads them. */
val SectionItem.entry: Channel get() = card.channel

fun Channel.uniqueKey(): String = stableKey()

/** A stored source as the source editor names it. */
typealias Playlist = StreamRecord
typealias PlaylistKind = SourceType
typealias XtreamOutputFormat = StreamFormat

val StreamRecord.kind: SourceType get() = SourceType.valueOf(type)

/** The source editor: saves a source's changes (rolled back when its refresh fails) and shows the outcome. */
class PlaylistEditorViewModel(val repository: SourceEditor) : ViewModel() {
    val saveState = MutableStateFlow<SaveState?>(null)
}

class SourceEditor(private val sources: StreamRepository) {
    suspend fun update(
        id: Long, name: String, url: String, username: String?, password: String?, format: XtreamOutputFormat?,
    ): UpdateResult = when (val result = sources.resolveStream(id, name, url, username, password, format)) {
        is ErrorResult -> UpdateFailure(result.cause)
        else -> UpdateSuccess((result as DoneResult).info.let { UpdateSummary(it.total, it) })
    }
}

sealed interface UpdateResult

data class UpdateFailure(val error: Throwable) : UpdateResult

data class UpdateSuccess(val summary: UpdateSummary) : UpdateResult

/** The reloaded source: its channel count and the sync's stats. */
data class UpdateSummary(val headline: Int, val details: SyncStats)

sealed interface SaveState

data class SaveFailed(val error: Throwable) : SaveState

data class SaveSucceeded(val channels: Int, val stats: SyncStats) : SaveState

/** Signals each change of the observed setting. */
class AnimatorScaleObserver(private val signals: SendChannel<Unit>, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        signals.trySend(Unit)
    }
}
