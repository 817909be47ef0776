package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

// The channel list of one source, whose bodies UserSyncLambda holds: variant 0 how the list shows for
// the selection (DisplayOptions), variant 1 the selected category's titles, paged. The null each
// compiled lambda below is given is its completion, which a plain suspend function does not need.

/** What a channel list has picked: one category (by its index in the source) or every category. */
sealed interface Selection

data class ItemSelection(val id: Long) : Selection

object GlobalSelection : Selection

/** How the channel list shows: its option flags, whether it spans every category, whether the picked category has titles to show. */
data class DisplayOptions(val flags: Int, val global: Boolean, val hasEntries: Boolean)

/** The stored source a channel list shows: its kind and its key (the source's id as text). */
data class ListSource(val type: SourceType, val key: String)

/** The channel list of a source: the kind filter (null for every kind) and the search typed, for the active profile. */
class Presenter(val source: ListSource, val repository: MediaRepository) {
    val preferences: ProfileRepository get() = repository.settingsSource
    val filterState = MutableStateFlow<String?>(null)
    val queryState = MutableStateFlow("")

    companion object {
        /** The kinds of source whose categories have an index to read their titles by. */
        @JvmField
        val EXTRA_TYPES = setOf(SourceType.XTREAM)
    }
}

// The channel list's names for the repository's members.
val MediaRepository.settingsSource: ProfileRepository get() = clock
val ProfileRepository.values: Flow<Profile?> get() = activeState
val MediaRepository.favorites: Flow<Set<String>> get() = favoriteKeys
val MediaRepository.overrides: Flow<*> get() = categoryOverrides

/** Case 0: the titles of the category; case 1: how the list shows, given the titles left by the filter and the search. */
class PresenterLoadLambda(completion: uk0?, private val presenter: Presenter, private val itemId: Long, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (kind == 1) {
            collector.emit(DisplayOptions(16380, false, (value as List<*>).isNotEmpty()))
            return
        }
        val media = presenter.repository
        val ids = performSuspending((media.database as ChannelsDao_Impl).db, true, false) { connection ->
            connection.prepare("SELECT id FROM channels WHERE sourceId = ? AND categoryIndex = ?").use { statement ->
                statement.bindLong(1, presenter.source.key.toLong())
                statement.bindLong(2, itemId)
                buildList { while (statement.step()) add(statement.getLong(0)) }
            }
        }
        collector.emit(media.queryChannelsByIds(ids))
    }
}

/** The category's titles of the kind filtered on (all with none) whose name holds the search. */
class FilterCombineLambda(arity: Int, completion: uk0?, kind: Int) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(titles: Any?, filter: Any?, query: Any?): Any? = (titles as List<*>).filter {
        val channel = it as Channel
        (filter == null || channel.entity.kind == filter) && channel.name.contains(query as String, ignoreCase = true)
    }
}

/** The search's debounce: an empty search at once, typing after 300 ms. */
class MappingLambda(kind: Int) : (Any?) -> Any? {
    override fun invoke(query: Any?): Any? = if ((query as String).isEmpty()) 0L else 300L
}

/** Before the titles are read: a list with nothing to show yet. */
class ListStartLambda(arity: Int, completion: uk0?, kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DisplayOptions(16380, false, false))
    }
}

/** The active profile's id, read again when its favourites or category overrides change. */
class SettingsCombiner private constructor() : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(profile: Any?, favourites: Any?, overrides: Any?): Any? = (profile as Profile?)?.id ?: 0L

    companion object {
        @JvmField
        val INSTANCE = SettingsCombiner()
    }
}

/** The category's titles of the kind filtered on whose name holds the search, paged, with the profile's favourite flags. */
class ChannelPagesLambda(
    completion: uk0?,
    private val repository: MediaRepository,
    private val categoryId: Long,
    private val key: String,
    private val kind: String?,
    private val query: String,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, profileId: Any?) {
        val sql = RoomRawQuery(
            "SELECT c.*, (f.stableKey IS NOT NULL) AS isFavorite FROM channels c LEFT JOIN favorites f " +
                "ON f.sourceId = c.sourceId AND f.stableKey = c.stableKey AND f.profileId = ? " +
                "WHERE c.sourceId = ? AND c.categoryIndex = ? AND (? IS NULL OR c.kind = ?) " +
                "AND c.name LIKE '%' || ? || '%' ORDER BY c.sortIndex ASC"
        ) { statement ->
            statement.bindLong(1, profileId as Long)
            statement.bindLong(2, key.toLong())
            statement.bindLong(3, categoryId)
            if (kind == null) statement.bindNull(4) else statement.bindText(4, kind)
            if (kind == null) statement.bindNull(5) else statement.bindText(5, kind)
            statement.bindText(6, query)
        }
        val pages = Pager(PagingConfig(pageSize = 40)) {
            object : PageSource(sql, (repository.database as ChannelsDao_Impl).db, "channels", "favorites") {
                override fun convertRows(statement: SQLiteStatement, itemCount: Int): List<Any> = buildList {
                    val favourite = getColumnIndexOrThrow(statement, "isFavorite")
                    while (statement.step()) add(readChannelEntity(statement).toChannel(statement.getLong(favourite) != 0L))
                }
            }
        }.flow
        collector.emitAll(pages)
    }
}
