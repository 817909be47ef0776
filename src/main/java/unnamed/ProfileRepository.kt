/*
 * Manages stored profiles and which one is active by combining observations of the profiles table
 * with the active-id store. Writes go through runOnDatabase or transactionRunner. removeStale
 * deletes guest profiles and clears their synced data through the syncer. Several operations
 * finish by clearing the active selection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ProfileRepository(
    private val settings: ProfileDao,
    private val profileStore: ActiveProfileStore,
    private val syncer: ProfileDataSyncer,
    val transactionRunner: TransactionRunner,
) {
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Runs the query again whenever the profiles table changes and maps the rows to Profile.
     */
    val profilesQuery: Flow<List<Profile>> =
        observeTables(settings.database, arrayOf("profiles")) { connection -> selectAllProfiles(connection) }
            .map { rows -> rows.map { it.toProfile() } }
    /**
     * Started eagerly on an IO scope that this repository creates, so the value begins as null and
     * stays null while the active id matches no row.
     */
    val activeState: StateFlow<Profile?> = combine(
        profileStore.activeProfileId,
        observeTables(settings.database, arrayOf("profiles")) { connection -> selectAllProfiles(connection) },
    ) { activeId, rows -> rows.firstOrNull { it.id == activeId }?.toProfile() }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.IO), SharingStarted.Eagerly, null)

    suspend fun createProfile(name: String, avatar: String): Profile? {
        val trimmed = name.trim()
        // A name that is blank after trimming creates nothing and returns null.
        if (trimmed.isBlank()) return null

        val entity = ProfileEntity(trimmed, clock(), false, avatar, 1)
        val id = runOnDatabase(settings.database, false, true) { connection ->
            settings.insertProfile(connection, entity)
        }
        return Profile(id = id, name = trimmed, avatar = avatar)
    }

    suspend fun refresh() {
        removeStale()
        val ids = runOnDatabase(settings.database, true, false) { connection -> selectProfileIds(connection) }
        // Id 0 is always kept alongside the stored profiles.
        syncer.retain(ids.toSet() + 0L)
        profileStore.select(null)
    }

    suspend fun deleteProfile(profile: Profile) {
        transactionRunner.execute { settings.delete(profile.id) }
        syncer.clear(profile.id)
        // first() reads the current active id once, and the selection is cleared only if that id
        // is the deleted profile's.
        if (profileStore.activeProfileId.first() != profile.id) return
        profileStore.select(null)
    }

    suspend fun addProfile(name: String): Profile {
        // Earlier guest profiles are removed before the new one is inserted and made active.
        removeStale()
        val entity = ProfileEntity(name, clock(), true, null, 17)
        val id = runOnDatabase(settings.database, false, true) { connection ->
            settings.insertProfile(connection, entity)
        }
        val newProfile = Profile(id = id, name = name, isGuest = true)
        profileStore.select(id)
        return newProfile
    }

    suspend fun renameProfile(profile: Profile, name: String): Boolean {
        val trimmed = name.trim()
        val stored = runOnDatabase(settings.database, true, false) { connection ->
            selectProfileById(connection, profile.id)
        }
        // The write is skipped for blank names, unknown ids and guest profiles.
        if (trimmed.isBlank() || stored == null || stored.isGuest) return false
        runOnDatabase(settings.database, false, true) { connection ->
            updateProfileName(connection, trimmed, profile.id)
        }
        return true
    }

    suspend fun removeStale() {
        val ids = transactionRunner.execute { settings.deleteGuestProfiles() }
        // Each id the transaction returns has its synced data cleared.
        ids.forEach { syncer.clear(it) }
    }

    /** Makes the profile the active one; null for none. */
    suspend fun select(profile: Profile?) = profileStore.select(profile?.id)

    /**
     * Falls back to 0 when no profile is active, which is the same id that refresh always keeps in
     * the syncer.
     */
    fun activeId(): Long = activeState.value?.id ?: 0L

    suspend fun refreshIfEnabled() {
        val profile = activeState.value
        // Guests are removed only when the active profile is a guest, but the selection is cleared
        // in every case.
        if (profile != null && profile.isGuest) removeStale()
        profileStore.select(null)
    }
}
