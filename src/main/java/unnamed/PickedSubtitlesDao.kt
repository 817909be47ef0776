package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** A row of picked_subtitles: a subtitle file the user picked for a title. */
data class SubtitleEntity(val stableKey: String, val path: String, val name: String, val label: String, val language: String?, val pickedAt: Long)

/** The picked subtitles DAO as the subtitle store names it. */
interface SubtitleDao {
    /** Stores the file, replacing the one picked earlier for that title. */
    suspend fun insert(subtitle: SubtitleEntity)
}

/** The picked subtitles DAO as the Koin module names it. */
interface TrackDao

interface PickedSubtitlesDao : SubtitleDao, TrackDao {
    companion object
}

/** PickedSubtitlesDao's generated implementation. */
class PickedSubtitlesDao_Impl(val database: RoomDatabase) : PickedSubtitlesDao {
    private val insertAdapter = EntityAdapter(9)

    override suspend fun insert(subtitle: SubtitleEntity) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, subtitle) }
    }
}
