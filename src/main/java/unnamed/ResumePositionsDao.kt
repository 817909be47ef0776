package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** A row of resume_positions: where a profile stopped in a title. */
data class ResumePosition(
    val stableKey: String,
    val profileId: Long,
    val positionMillis: Long,
    val updatedAt: Long,
    val sourceId: Long,
    val kind: String,
    val title: String,
    val artworkUrl: String?,
    val durationMillis: Long,
    val seriesStableKey: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
)

/** The resume positions DAO as the repositories name it. */
interface ResumeDatabase {
    val database: RoomDatabase
}

/** The resume positions DAO as the Koin module names it. */
interface ProgressDao

interface ResumePositionsDao : ResumeDatabase, ProgressDao {
    /** Stores the position, replacing the profile's earlier one for that title. */
    suspend fun save(position: ResumePosition)

    /** The profile's latest 200 titled positions of one kind in a source, newest first. */
    suspend fun recent(profileId: Long, sourceId: Long, kind: String): List<ResumePosition>

    companion object
}

/** ResumePositionsDao's generated implementation. */
class ResumePositionsDao_Impl(override val database: RoomDatabase) : ResumePositionsDao {
    private val insertAdapter = EntityAdapter(3)

    override suspend fun save(position: ResumePosition) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, position) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun recent(profileId: Long, sourceId: Long, kind: String): List<ResumePosition> =
        performSuspending(database, true, false, FavoriteQuery(5, profileId, sourceId, kind)) as List<ResumePosition>
}
