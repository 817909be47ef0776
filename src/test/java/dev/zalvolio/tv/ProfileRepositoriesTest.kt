/*
 * Exercises ProfileRepository and MediaRepository over one in-memory Room database. An M3U source
 * loaded from a local panel server provides a real channel to favourite. Selecting a profile in
 * ActiveProfileStore reaches activeId() and activeState only later, so the test polls with
 * withTimeout after each change. Favourites are counted with raw SQL through transactionSuspend.
 * The order matters: the profile must be active before toggling so its favourites are stored under
 * its id, and deleting it comes last.
 */
package dev.zalvolio.tv

import dev.zalvolio.stubs.DeviceKeyStore
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.XtreamPanelServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.CredentialStore
import unnamed.DoneResult
import unnamed.EventDispatcher
import unnamed.MediaRepository
import unnamed.ProfileRepository
import unnamed.ProfileTables
import unnamed.SourceResolver
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.TransactionRunner
import unnamed.WebTransport
import unnamed.transactionSuspend

/** Profiles and their favourites through ProfileRepository and MediaRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRepositoriesTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val profileStore = ActiveProfileStore(app)
    /**
     * Deleting a profile is expected to take its favourites with it, which the end of the test
     * checks.
     */
    private val profiles = ProfileRepository(db.getProfilesDao(), profileStore,
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), listOf(ProfileTables(db))), TransactionRunner(db))
    /**
     * MediaRepository reads the active profile from profiles; its remaining inputs are fixed,
     * empty values.
     */
    private val media = MediaRepository(db.getChannelsDao(), db.getFavoritesDao(), profiles, db.getSourcesDao(),
        emptyMap(), flowOf(emptySet()), flowOf(Unit))

    @After
    fun close() {
        db.close()
        panel.stop()
    }

    /**
     * Binds the profile id, steps the statement once and reads column 0 of the single COUNT row;
     * use closes the statement.
     */
    private suspend fun favourites(profileId: Long): Long =
        transactionSuspend(db, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM favorites WHERE profileId = ?").use { it.bindLong(1, profileId); it.step(); it.getLong(0) }
        }

    @Test
    fun favouriteTogglesAndGoesWithItsProfile() = runBlocking {
        val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(),
            mapOf("M3U" to SourceResolver(listOf(WebTransport()))), CredentialStore(app))
        // The cast fails with ClassCastException if the playlist could not be added.
        val source = sources.createStream("Home", "${panel.baseUrl()}/files/playlists/channels.m3u", SourceType.M3U, null) as DoneResult
        // The name is stored trimmed: "  Ada " becomes "Ada".
        val profile = profiles.createProfile("  Ada ", "fox")!!
        assertEquals("Ada", profile.name)
        profileStore.select(profile.id)
        // Polls every 10 ms until the selection reaches activeId(); after 5 s withTimeout throws
        // TimeoutCancellationException.
        withTimeout(5_000) { while (profiles.activeId() != profile.id) delay(10) }

        // Channels from the M3U are looked up by their stream URL.
        val channel = media.findChannelByKey(source.id, "${panel.baseUrl()}/live/demo/demo/1.ts")!!
        // The toggles give 1, then 0, and the third leaves one favourite in place so that deleting
        // the profile has something to remove.
        media.toggleFavorite(channel)
        assertEquals(1L, favourites(profile.id))
        media.toggleFavorite(channel)
        assertEquals(0L, favourites(profile.id))
        media.toggleFavorite(channel)

        // Renaming trims too, and a name that is only spaces is refused with false.
        assertTrue(profiles.renameProfile(profile, " Ada L "))
        assertFalse(profiles.renameProfile(profile, "  "))
        withTimeout(5_000) { while (profiles.activeState.value?.name != "Ada L") delay(10) }

        // After deletion, no favourites remain under the old id and the active profile becomes
        // null.
        profiles.deleteProfile(profile)
        assertEquals(0L, favourites(profile.id))
        withTimeout(5_000) { while (profiles.activeState.value != null) delay(10) }
    }
}
