package unnamed

import androidx.room.RoomDatabase

/** A row of title_metadata: TMDB details of a title, or a marker that none were found. */
data class TitleMetadata(
    val searchTitle: String,
    val kind: String,
    val year: Int,
    val tmdbId: Int?,
    val overview: String?,
    val genres: String?,
    val ageRating: String?,
    val rating: Double?,
    val author: String?,
    val topCast: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val releaseYear: Int?,
    val runtimeMinutes: Int?,
    val originalLanguage: String?,
    val popularity: Double?,
    val fetchedAt: Long,
    val isMiss: Boolean,
    val isPartial: Boolean,
)

/** The title metadata DAO as the metadata cache names it. */
interface CacheScope {
    val dispatcher: CacheDispatcher
}

/** The title metadata DAO as the Koin module names it. */
interface ContentDao

interface TitleMetadataDao : CacheScope, ContentDao {
    companion object
}

/** TitleMetadataDao's generated implementation. */
class TitleMetadataDaoImpl(val database: RoomDatabase) : TitleMetadataDao {
    override val dispatcher = CacheDispatcher(database)

    companion object
}
