package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CoroutineScope

// SearchRepository's filter, results and statements over the channels_fts index.

/** query and offset select the paged search; allCategories lifts the category restriction. */
data class SearchFilter(val query: String? = null, val offset: Int? = null, val allCategories: Boolean = false, val includeLive: Boolean = false)

data class SearchParams(
    val profileId: Long,
    val query: String,
    val pageSize: Int,
    val hideAdultContent: Boolean,
    val enabledCategoryIds: Set<String>,
    val categoryFilterEnabled: Boolean,
)

data class SearchItem(val title: String, val channel: Channel)

data class SearchResults(val live: List<SearchItem> = emptyList(), val vod: List<SearchItem> = emptyList(), val series: List<SearchItem> = emptyList())

/** A found row; its category is its group title. */
data class SearchContent(val entity: ChannelEntity, val isFavorite: Boolean) {
    val categoryId: String get() = entity.groupTitle
}

/** position is -1 for an ordinary row and 0 for one of the profile's favourites. */
data class CategorizedRow(val content: SearchContent, val position: Int)

object MatchQueries {
    /** Every word of the text as a prefix term ("harbor new" gives "harbor* new*"); empty when the text has no word. */
    fun build(text: String): String =
        TitleNormalizer.normalize(text).split(' ').filter { it.isNotEmpty() }.joinToString(" ") { "$it*" }
}

object CategoryFilters {
    private const val SEPARATOR = '\u001F'

    fun encode(ids: Set<String>): String = ids.joinToString(SEPARATOR.toString())

    fun isExcluded(categoryId: String, enabled: Set<String>): Boolean = categoryId !in enabled
}

/** The search mappings: kind 0 gives a row's position, kind 1 its item. */
@Suppress("UNCHECKED_CAST")
class SearchRowMappers<R>(private val kind: Int) : (CategorizedRow) -> R {
    override fun invoke(row: CategorizedRow): R =
        (if (kind == 0) row.position else SearchItem(row.content.entity.name, row.content.entity.toChannel(row.content.isFavorite))) as R
}

/** The paged search's mappings: 28 gives a row's position, 29 its item. */
class RowMappers<R>(private val kind: Int) : (CategorizedRow) -> R {
    override fun invoke(row: CategorizedRow): R = SearchRowMappers<R>(if (kind == 28) 0 else 1).invoke(row)
}

private const val SEARCH_SQL = """
    SELECT c.*, CASE WHEN f.stableKey IS NULL THEN -1 ELSE 0 END AS position
    FROM channels_fts JOIN channels c ON c.id = channels_fts.docid
    LEFT JOIN favorites f ON f.profileId = ? AND f.sourceId = c.sourceId AND f.stableKey = c.stableKey
    WHERE channels_fts MATCH ? AND c.kind = ?
      AND (? = 0 OR (c.groupTitle NOT LIKE '%adult%' AND c.groupTitle NOT LIKE '%xxx%'))
      AND (? = 0 OR c.groupTitle NOT IN (SELECT o.originalTitle FROM category_overrides o
            WHERE o.profileId = ? AND o.kind = c.kind AND o.isHidden = 1))
      AND (? = '' OR c.name LIKE '%' || ? || '%')
    ORDER BY position DESC, c.sortIndex ASC, c.id ASC
    LIMIT ? OFFSET ?
"""

/** Binds and reads the search statement; match empty finds nothing. */
private fun search(connection: SQLiteConnection, profileId: Long, type: String, match: String, hideAdult: Boolean, hiddenCategories: Int,
                   nameFilter: String, limit: Int, offset: Int): List<CategorizedRow> {
    if (match.isEmpty()) return emptyList()
    return connection.prepare(SEARCH_SQL).use { statement ->
        statement.bindLong(1, profileId)
        statement.bindText(2, match)
        statement.bindText(3, type)
        statement.bindLong(4, if (hideAdult) 1L else 0L)
        statement.bindLong(5, hiddenCategories.toLong())
        statement.bindLong(6, profileId)
        statement.bindText(7, nameFilter)
        statement.bindText(8, nameFilter)
        statement.bindLong(9, limit.toLong())
        statement.bindLong(10, offset.toLong())
        buildList { while (statement.step()) add(readRow(statement)) }
    }
}

private fun readRow(statement: SQLiteStatement): CategorizedRow {
    val position = (0 until statement.getColumnCount()).first { statement.getColumnName(it) == "position" }
    val favorite = statement.getLong(position) != -1L
    return CategorizedRow(SearchContent(readChannelEntity(statement), favorite), statement.getLong(position).toInt())
}

/**
 * The titles of one kind matching the words, favourites first, at most limit. hideCategories 1
 * leaves out the categories the profile hides; now is the caller's clock reading, which the
 * statement does not need.
 */
class SearchStatement(
    @Suppress("unused") private val now: Long,
    private val profileId: Long,
    private val type: String,
    private val match: String,
    private val hideAdult: Boolean,
    @Suppress("unused") private val categories: String,
    private val hideCategories: Int,
    private val limit: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        search(connection, profileId, type, match, hideAdult, hideCategories, "", limit, 0)
}

/** A page of the paged search: the stored query's matches whose name holds the text, from offset. */
class PagedSearchStatement(
    @Suppress("unused") private val now: Long,
    private val profileId: Long,
    private val type: String,
    private val match: String,
    private val text: String,
    private val offset: Int,
    private val hideAdult: Boolean,
    @Suppress("unused") private val categories: String,
    private val hideCategories: Int,
    private val limit: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        search(connection, profileId, type, match, hideAdult, hideCategories, text, limit, offset)
}

typealias ProfileStatements = DaoQueryFunction

/** The catalogue's statements; kind 3 gives the distinct film and series titles, as TitleRefs. */
class CatalogStatements(@Suppress("unused") private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare(
            "SELECT DISTINCT searchTitle, identityYear FROM channels WHERE kind IN ('VOD', 'SERIES') AND searchTitle != '' ORDER BY searchTitle"
        ).use { statement ->
            buildList { while (statement.step()) add(TitleRef(statement.getText(0), statement.getLong(1).toInt())) }
        }
}

/** The TMDB coverage of the library: its titles, how many there are and how many have metadata. */
data class LibrarySummary(val titles: List<*> = emptyList<Any>(), val titleCount: Int = 0, val withMetadata: Int = 0)

class SummaryTask(
    private val titles: List<*>,
    @Suppress("unused") private val repository: SearchRepository,
    private val titleCount: Int,
    private val withMetadata: Int,
) : suspend (CoroutineScope) -> LibrarySummary {
    override suspend fun invoke(scope: CoroutineScope): LibrarySummary = LibrarySummary(titles, titleCount, withMetadata)
}
