package unnamed

import androidx.room.RoomDatabase

/** A row of title_opinions: a profile's thumbs on a title. */
data class TitleOpinion(val profileId: Long, val decidedAt: Long, val titleKey: String, val kind: String, val opinion: String)

/** The title opinions DAO as the repositories name it. */
interface TitleDatabase {
    val database: RoomDatabase
}

interface TitleOpinionsDao : TitleDatabase {
    companion object
}

/** TitleOpinionsDao's generated implementation. */
class TitleOpinionsDao_Impl(override val database: RoomDatabase) : TitleOpinionsDao
