package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** MediaRepository's favoriteKeys as the Koin graph gives them: the active profile's favourites, read again when they change. */
@OptIn(ExperimentalCoroutinesApi::class)
fun favoriteKeys(db: RoomDatabase, profiles: ProfileRepository): Flow<Set<String>> =
    profiles.activeState.map { it?.id ?: 0L }.distinctUntilChanged().flatMapLatest { profileId ->
        createFlow(db, false, arrayOf("favorites")) { connection ->
            connection.prepare("SELECT stableKey FROM favorites WHERE profileId = ?").use { statement ->
                statement.bindLong(1, profileId)
                buildSet { while (statement.step()) add(statement.getText(0)) }
            }
        }
    }

/** MediaRepository's categoryOverrides: a new value whenever the category overrides change. */
fun categoryOverrides(db: RoomDatabase): Flow<*> = createFlow(db, false, arrayOf("category_overrides")) { }
