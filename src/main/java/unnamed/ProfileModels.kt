package unnamed

import android.content.Context
import androidx.room.RoomDatabase
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

data class Profile(val id: Long, val name: String, val avatar: String? = null, val isGuest: Boolean = false)

fun ProfileEntity.toProfile(): Profile = Profile(id, name, avatar, isGuest)

/**
 * Which profile is active, kept across restarts; null when none is. The start and the Koin module
 * name it SessionSource (the Koin module SessionStore), the profile repository ActiveProfileStore.
 */
class SessionSource(context: Context) {
    private val store = SettingsStore(context)
    private val state = MutableStateFlow(store.get(SettingsKeys.KEY) as Long?)

    val activeProfileId: Flow<Long?> = state.asStateFlow()

    /** CoroutineTask2's body 5 stores the id in the settings, or removes it for null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun select(id: Long?) {
        withContext(Dispatchers.IO) { (CoroutineTask2(id, null, 5) as suspend (SettingsStore) -> Unit)(store) }
        state.value = id
    }
}

typealias ActiveProfileStore = SessionSource

/** Runs a block in one database transaction. */
class TransactionRunner(private val database: RoomDatabase) {
    suspend fun <R> execute(block: suspend () -> R): R = inTransactionSuspend(database, block)
}

/** A profile's id, as the profile data purge collects the ids it keeps. */
typealias Item = Long

/** A store of per-profile data: dispatch forgets one profile's, dispatchAll keeps only these profiles'. */
interface SourceHandlerDispatch {
    suspend fun dispatch(profileId: Long)

    suspend fun dispatchAll(profileIds: LinkedHashSet<Item>)
}

/** The profile repository's name for the per-profile data purge. */
typealias ProfileDataSyncer = EventDispatcher

/** Keeps the data of these profiles only. */
suspend fun EventDispatcher.retain(profileIds: Set<Long>) = dispatchSet(LinkedHashSet(profileIds))

/** Forgets a profile's data: every store's, then its feed rows and title opinions. */
suspend fun EventDispatcher.clear(profileId: Long) {
    dispatchTick(profileId)
    awaitAndFinish(profileId)
}

typealias LongConnectionBlock = DaoQueryFunction

/**
 * The profile-keyed tables the DAOs leave to the purge: favourites, resume positions, category
 * overrides, series preferences and watch events.
 */
class ProfileTables(private val database: RoomDatabase) : SourceHandlerDispatch {
    override suspend fun dispatch(profileId: Long) {
        transactionSuspend(database, false, true) { connection ->
            for (table in TABLES) {
                connection.prepare("DELETE FROM $table WHERE profileId = ?").use { it.bindLong(1, profileId); it.step() }
            }
        }
    }

    override suspend fun dispatchAll(profileIds: LinkedHashSet<Item>) {
        val placeholders = profileIds.joinToString(",") { "?" }
        transactionSuspend(database, false, true) { connection ->
            for (table in TABLES) {
                connection.prepare("DELETE FROM $table WHERE profileId NOT IN ($placeholders)").use { statement ->
                    profileIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                    statement.step()
                }
            }
        }
    }

    private companion object {
        val TABLES = listOf("favorites", "resume_positions", "category_overrides", "series_preferences", "watch_events")
    }
}
