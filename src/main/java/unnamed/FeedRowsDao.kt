package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** A row of feed_rows: one entry of a personal home row. */
data class FeedRowEntity(
    val profileId: Long,
    val sourceId: Long,
    val rowId: String,
    val position: Int,
    val stableKey: String?,
    val title: String,
    val posterUrl: String?,
    val kind: String,
    val rank: Int?,
    val becauseOf: String?,
    val builtAt: Long,
)

/** The feed rows DAO as the profile data cleaner names it. */
interface AccountStore {
    val database: RoomDatabase
}

interface FeedRowsDao : AccountStore {
    /** Replaces the stored entries of one row with these. */
    suspend fun replaceSection(profileId: Long, sourceId: Long, rowId: String, rows: List<FeedRowEntity>)

    companion object
}

/** FeedRowsDao's generated implementation. */
class FeedRowsDao_Impl(override val database: RoomDatabase) : FeedRowsDao {
    private val insertAdapter = EntityAdapter(4)

    override suspend fun replaceSection(profileId: Long, sourceId: Long, rowId: String, rows: List<FeedRowEntity>) {
        performSuspending(database, false, true) { connection ->
            FavoriteQuery(4, profileId, sourceId, rowId).invoke(connection)
            insertAdapter.insert(connection, rows)
        }
    }
}
