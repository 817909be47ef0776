package unnamed

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** A row of channels: a live channel, a film or a series of one source. */
data class ChannelEntity(
    val id: Long,
    val sourceId: Long,
    val name: String,
    val streamUrl: String,
    val kind: String,
    val tvgId: String?,
    val logoUrl: String?,
    val groupTitle: String,
    val stableKey: String,
    val sortIndex: Int,
    val providerStreamId: String?,
    val categoryIndex: Int?,
    val addedAt: Long?,
    val searchTitle: String,
    val identityYear: Int,
    val scriptMask: Int,
)

/** Id, name and kind of a channels row, as the per-source title list reads them. */
data class ChannelEntry(val id: Long, val name: String, val kind: String)

/** A channels row and whether the profile marked it a favourite. */
data class ChannelWithFavorite(val channel: ChannelEntity, val isFavorite: Boolean)

/** The stored id and added time of a channel key, as the channel sync reads them. */
data class ChannelIdRow(val id: Long, val stableKey: String, val addedAt: Long?)

/** The kind column's values: StreamType, as the Java screens name it. */
typealias ChannelKind = StreamType

/** The channels DAO as the source repository names it. */
interface ApiClient {
    val database: RoomDatabase
}

/** The channels DAO as the search repository names it. */
interface CatalogDao {
    val db: RoomDatabase
}

interface ChannelsDao : Storage, ApiClient, CatalogDao {
    companion object
}

/** ChannelsDao's generated implementation. */
class ChannelsDao_Impl(override val db: RoomDatabase) : ChannelsDao {
    override val database: RoomDatabase = db

    val channelAdapter = EntityAdapter(8)

    /** The channels of a source with these ids, by sortIndex; the caller flags the favourites. */
    suspend fun channelsByIds(profileId: Long, sourceId: Long, ids: List<Long>): List<ChannelEntity> {
        val builder = StringBuilder("SELECT * FROM channels WHERE sourceId = ? AND id IN (")
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(") ORDER BY sortIndex ASC").toString()
        return performSuspending(db, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                statement.bindLong(1, sourceId)
                ids.forEachIndexed { index, id -> statement.bindLong(index + 2, id) }
                val result = ArrayList<ChannelEntity>()
                while (statement.step()) {
                    result.add(readChannelEntity(statement))
                }
                result
            }
        }
    }

    /** Pages the channels of one kind of a source in their order, until one of them changes. */
    fun channelPages(sourceId: Long, kind: ChannelKind): PagingSource<Int, Any> {
        val query = RoomRawQuery("SELECT * FROM channels WHERE sourceId = ? AND kind = ? ORDER BY sortIndex ASC") { statement ->
            statement.bindLong(1, sourceId)
            statement.bindText(2, kind.name)
        }
        return object : PageSource(query, db, "channels") {
            override fun convertRows(statement: SQLiteStatement, itemCount: Int): List<Any> =
                buildList { while (statement.step()) add(readChannelEntity(statement)) }
        }
    }

    /**
     * The channels of one kind of a source for the profile, at most 40 per category, with the
     * favourite flag and without the categories it hides; again whenever one of those changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeChannels(profileId: Long, sourceId: Long, kind: ChannelKind, search: String): Flow<List<ChannelWithFavorite>> =
        createFlow(db, false, arrayOf("channels", "favorites", "category_overrides"),
            ChannelListQuery(profileId, sourceId, kind.name, search, 0, 0)) as Flow<List<ChannelWithFavorite>>
}

/** Reads the channels row the statement stands on, finding its columns by name. */
fun readChannelEntity(statement: SQLiteStatement): ChannelEntity {
    fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
    fun long(name: String): Long? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it) }
    return ChannelEntity(
        long("id")!!, long("sourceId")!!, text("name")!!, text("streamUrl")!!, text("kind")!!, text("tvgId"),
        text("logoUrl"), text("groupTitle")!!, text("stableKey")!!, long("sortIndex")!!.toInt(), text("providerStreamId"),
        long("categoryIndex")?.toInt(), long("addedAtEpochMillis"), text("searchTitle")!!,
        long("identityYear")!!.toInt(), long("scriptMask")!!.toInt(),
    )
}
