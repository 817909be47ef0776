package unnamed

import androidx.room.RoomDatabase

/** A row of favorites: a profile's favourite channel or title. */
data class FavoriteEntity(val sourceId: Long, val favoritedAt: Long, val profileId: Long, val stableKey: String)

/** The favourites DAO as the channel repository names it. */
interface SyncConfig {
    val db: RoomDatabase
    val favoriteAdapter: EntityAdapter
}

/** The favourites DAO as the Koin module names it. */
interface WatchlistDao

interface FavoritesDao : SyncConfig, WatchlistDao {
    companion object
}

/** FavoritesDao's generated implementation. */
class FavoritesDao_Impl(override val db: RoomDatabase) : FavoritesDao {
    override val favoriteAdapter = EntityAdapter(10)
}
