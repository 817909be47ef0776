package unnamed

import android.util.Log
import androidx.room.util.performSuspending

/** Which screen a RecommendationViewModel serves: the paged catalogue or the home rows (BrowseFeed's scope). */
enum class ScreenType { CATALOGUE, CATEGORY_ROWS }

typealias BrowseMode = ScreenType

/** BrowseFeed's Kotlin companion. */
class BrowseFeedCompanion

data class BrowseArgs(val mode: BrowseMode, val contentType: ContentType = ContentType.VOD, val category: CategoryType = CategoryType.ALL)

/** The home rows, in the order they are shown; each name is its feed_rows rowId. */
enum class SectionKind { POPULAR_MOVIES, POPULAR_SERIES, YOU_MAY_LIKE }

sealed interface BrowseItem

/** A stored channel in a row, with its popular rank and, for a suggestion, the title it is suggested for. */
data class ChannelItem(val channel: Channel, val rank: Int? = null, val extra: String? = null) : BrowseItem

/** A popular title the source doesn't hold, shown by its title and poster. */
data class PlaceholderItem(val id: String, val title: String, val type: ContentType, val subtitle: String?, val index: Int?) : BrowseItem

data class BrowseRow(val kind: SectionKind, val items: List<BrowseItem>)

sealed interface StreamStatus {
    data class Ready(val sources: Any?) : StreamStatus
    object Loading : StreamStatus
}

data class BrowseUiState(val status: StreamStatus = StreamStatus.Loading, val items: List<Channel> = emptyList())

/** How far a source got: STORED outranks BLOCKED, which outranks FAILED. */
enum class SourceConnectionState { STORED, BLOCKED, FAILED }

/** The browse screens' names for a stored channel's members. */
val Channel.key: String get() = stableKey()
val Channel.title: String get() = name
val Channel.epgId: String? get() = entity.tvgId
val Channel.logo: String? get() = entity.logoUrl

/** A popular_titles row of the source's kind, with the stored channel of that title when the source holds it. */
data class PopularEntry(val channelId: Long?, val type: ContentType, val index: Int, val title: String, val subtitle: String?)

/** A stored channel suggested for the profile; extra is the title it is suggested because of. */
data class Suggestion(val id: Long, val type: ContentType, val extra: String?)

enum class ThumbRating { NONE, UP, DOWN }

/** A home row entry as stored in feed_rows (subtitle is the poster address, type the channel kind). */
data class SectionEntry(
    val kind: SectionKind,
    val position: Int,
    val key: String?,
    val title: String,
    val subtitle: String? = null,
    val type: ContentType,
    val rank: Int? = null,
    val extra: String? = null,
)

typealias SectionEntity = FeedRowEntity

/** Lets each key through once. */
class KeyThrottle {
    private val seen = HashSet<String>()

    @Synchronized
    fun allow(key: String): Boolean = seen.add(key)
}

/** The last ids seen, at most capacity of them. */
class BoundedHistory(val capacity: Int)

interface Analytics {
    suspend fun logView(key: String, title: String, type: ContentType)
}

/** Views go to the log. */
object DefaultAnalytics : Analytics {
    override suspend fun logView(key: String, title: String, type: ContentType) {
        Log.i("Zalvolio", "view $type $title")
    }
}

typealias ProfileSource = ProfileRepository
typealias AppPreferences = PreferenceFlows

/** The stored channels the browse screens look up by id, by key or by category and text. */
class ChannelLookup(val media: MediaRepository) {
    suspend fun getByIds(ids: List<Long>): List<Channel> = media.queryChannelsByIds(ids)

    suspend fun getByKeys(sourceId: Long, keys: List<String>): List<Channel> =
        keys.mapNotNull { media.findChannelByKey(sourceId, it) }

    suspend fun search(category: String?, query: String): List<Channel> {
        val ids = performSuspending((media.database as ChannelsDao_Impl).db, true, false) { connection ->
            connection.prepare(
                "SELECT id FROM channels WHERE (? IS NULL OR groupTitle = ?) AND name LIKE '%' || ? || '%' ORDER BY sortIndex"
            ).use { statement ->
                if (category == null) statement.bindNull(1) else statement.bindText(1, category)
                if (category == null) statement.bindNull(2) else statement.bindText(2, category)
                statement.bindText(3, query)
                buildList { while (statement.step()) add(statement.getLong(0)) }
            }
        }
        return media.queryChannelsByIds(ids)
    }
}

/** TMDB's popular films (MOVIE) and series (TV) from popular_titles, matched to the source's stored titles. */
class ItemsSource(private val media: MediaRepository) {
    suspend fun getPopular(sourceId: Long, limit: Int): List<PopularEntry> =
        performSuspending((media.database as ChannelsDao_Impl).db, true, false) { connection ->
            val result = ArrayList<PopularEntry>()
            for ((kind, type) in listOf("MOVIE" to ContentType.VOD, "TV" to ContentType.SERIES)) {
                val titles = connection.prepare("SELECT rank, title, year, posterUrl FROM popular_titles WHERE kind = ? ORDER BY rank LIMIT ?").use { statement ->
                    statement.bindText(1, kind)
                    statement.bindLong(2, limit.toLong())
                    buildList {
                        while (statement.step()) {
                            add(PopularTitle(kind, statement.getLong(0).toInt(), 0L, statement.getText(1),
                                if (statement.isNull(2)) null else statement.getLong(2).toInt(), if (statement.isNull(3)) null else statement.getText(3)))
                        }
                    }
                }
                for (popular in titles) {
                    val parsed = ChannelParser.parse(popular.title)
                    // A stored title of the same search form matches when either side has no year or the years agree.
                    val channelId = connection.prepare(
                        "SELECT id FROM channels WHERE sourceId = ? AND kind = ? AND searchTitle = ? AND (identityYear = 0 OR ? = 0 OR identityYear = ?) ORDER BY sortIndex LIMIT 1"
                    ).use { statement ->
                        val year = (popular.year ?: 0).toLong()
                        statement.bindLong(1, sourceId)
                        statement.bindText(2, type.name)
                        statement.bindText(3, parsed.id)
                        statement.bindLong(4, year)
                        statement.bindLong(5, year)
                        if (statement.step()) statement.getLong(0) else null
                    }
                    result.add(PopularEntry(channelId, type, popular.rank, popular.title, popular.posterUrl))
                }
            }
            result
        }
}

/** The profile the home rows are stored for. */
class AccountProvider(private val profiles: ProfileRepository) {
    fun currentAccountId(): Long = profiles.activeId()
}

/** The active profile's stored home rows of a source (feed_rows). */
class RecommendationSource(val dao: FeedRowsDao, val accountProvider: AccountProvider, val clock: SystemClock2) {
    suspend fun getSections(sourceId: Long): Map<SectionKind, List<SectionEntry>> {
        val profileId = accountProvider.currentAccountId()
        val rows = performSuspending(dao.database, true, false) { connection ->
            connection.prepare("SELECT * FROM feed_rows WHERE profileId = ? AND sourceId = ? ORDER BY rowId ASC, position ASC").use { statement ->
                statement.bindLong(1, profileId)
                statement.bindLong(2, sourceId)
                val names = statement.getColumnNames().toList()
                fun text(name: String) = names.indexOf(name).let { if (statement.isNull(it)) null else statement.getText(it) }
                buildList {
                    while (statement.step()) {
                        val kind = SectionKind.entries.firstOrNull { it.name == text("rowId") } ?: continue
                        add(SectionEntry(kind, statement.getLong(names.indexOf("position")).toInt(), text("stableKey"), text("title")!!,
                            text("posterUrl"), ContentType.valueOf(text("kind")!!), text("rank")?.toInt(), text("becauseOf")))
                    }
                }
            }
        }
        return rows.groupBy { it.kind }
    }

    /** Stores the suggestions of stored channels the profile didn't rate down, at most limit of them. */
    suspend fun saveSuggestions(
        sourceId: Long, kind: SectionKind, items: List<SectionEntry>, ratings: Map<String, ThumbRating>,
        knownKeys: Set<String>, limit: Int,
    ) {
        val profileId = accountProvider.currentAccountId()
        val now = clock.now()
        val kept = items.filter { it.key != null && it.key in knownKeys && ratings[it.key] != ThumbRating.DOWN }.take(limit)
        val entities = kept.mapIndexed { position, entry ->
            SectionEntity(profileId, sourceId, kind.name, position, entry.key, entry.title, entry.subtitle, entry.type.name,
                entry.rank, entry.extra, now)
        }
        dao.replaceSection(profileId, sourceId, kind.name, entities)
    }
}

/** The personal suggestions of a source and the profile's thumbs by stable key. */
interface MoviesSource {
    suspend fun getSuggestions(sourceId: Long, limit: Int): List<Suggestion>

    suspend fun getRatings(sourceId: Long): Map<String, ThumbRating>
}

/** The live channels the profile picks in the browse rows, each as a watch event of origin "row". */
class WatchHistory(private val events: WatchEventsDao, private val profiles: ProfileRepository) {
    suspend fun record(channel: Channel) {
        events.insert(WatchEventEntity(0L, profiles.activeId(), channel.sourceId, channel.key, channel.type.name, channel.title,
            System.currentTimeMillis(), 0.0, "row"))
    }
}

interface BannerSource {
    suspend fun prefetch(key: String)
}
