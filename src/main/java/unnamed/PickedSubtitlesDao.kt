package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** A row of picked_subtitles: a subtitle file the user picked for a title. */
data class SubtitleEntity(val stableKey: String, val path: String, val name: String, val label: String, val language: String?, val pickedAt: Long)

/** The picked subtitles DAO as the subtitle store names it. */
interface SubtitleDao {
    /** Stores the file, replacing the one picked earlier for that title. */
    suspend fun insert(subtitle: SubtitleEntity)

    /** The file picked for the title with this key, if any. */
    suspend fun find(key: String): SubtitleEntity?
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

    override suspend fun find(key: String): SubtitleEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM picked_subtitles WHERE stableKey = ?").use {
                it.bindText(1, key)
                if (it.step()) SubtitleEntity(it.getText(0), it.getText(1), it.getText(2), it.getText(3),
                    if (it.isNull(4)) null else it.getText(4), it.getLong(5)) else null
            }
        }
}
