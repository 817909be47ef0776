package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** A row of watch_events: one start of a title, with how much of it was seen. */
data class WatchEventEntity(
    val id: Long,
    val profileId: Long,
    val sourceId: Long,
    val stableKey: String,
    val kind: String,
    val title: String,
    val startedAt: Long,
    val fraction: Double,
    val origin: String,
)

/** How often a title was watched past a quarter, and when last. */
data class WatchStats(val lastStartedAt: Long, val stableKey: String, val plays: Int)

/** The watch events DAO as the Koin module names it. */
interface RecentsDao

/** The watch events DAO as the Koin module names it. */
interface PlaybackDao

interface WatchEventsDao : RecentsDao, PlaybackDao {
    suspend fun insert(event: WatchEventEntity)

    /** The profile's latest 500 events in a source, newest first. */
    suspend fun events(profileId: Long, sourceId: Long): List<WatchEventEntity>

    /** Per stable key of the profile's events in a source seen past a quarter: the plays and the latest start. */
    suspend fun stats(profileId: Long, sourceId: Long): List<WatchStats>

    companion object
}

/** WatchEventsDao's generated implementation. */
class WatchEventsDao_Impl(val database: RoomDatabase) : WatchEventsDao {
    private val insertAdapter = EntityAdapter(5)

    override suspend fun insert(event: WatchEventEntity) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, event) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun events(profileId: Long, sourceId: Long): List<WatchEventEntity> =
        performSuspending(database, true, false) { RoomQueryFunction(5, profileId, sourceId).invoke(iy3(it)) } as List<WatchEventEntity>

    @Suppress("UNCHECKED_CAST")
    override suspend fun stats(profileId: Long, sourceId: Long): List<WatchStats> =
        performSuspending(database, true, false) { RoomQueryFunction(6, profileId, sourceId).invoke(iy3(it)) } as List<WatchStats>
}
