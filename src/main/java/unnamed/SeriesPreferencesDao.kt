package unnamed

import androidx.room.RoomDatabase

/** A row of series_preferences: how a profile lists a series' episodes. */
data class SeriesPreference(val profileId: Long, val seriesKey: String, val isMerged: Boolean, val isDescending: Boolean)

/** The series preferences DAO as the repositories name it. */
interface SeriesDatabase {
    val database: RoomDatabase
}

interface SeriesPreferencesDao : SeriesDatabase {
    companion object
}

/** SeriesPreferencesDao's generated implementation. */
class SeriesPreferencesDao_Impl(override val database: RoomDatabase) : SeriesPreferencesDao
