/*
 * Runs PlaylistViewModel's add-source flow against a local Xtream panel server and an in-memory
 * Room database. The model wraps a StreamRepository whose map picks an XtreamRepository or a
 * SourceResolver by type key. settled() waits while sourceState is the SourceLoading object and
 * returns whatever follows it. One test then walks the steps in order on the same model: an empty
 * password, a refused login, a retry, a good login and an M3U playlist.
 */
package dev.zalvolio.tv

import android.os.Looper
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.XtreamPanelServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AddedChannels
import unnamed.CredentialStore
import unnamed.ExpiryCache
import unnamed.LocalTransport
import unnamed.PlaylistViewModel
import unnamed.SourceFailed
import unnamed.SourceLoading
import unnamed.SourceResolver
import unnamed.SourceState
import unnamed.StreamRepository
import unnamed.WebTransport
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient

/** The onboarding's playlist step against the stand-in panel: Xtream login, M3U URL, refused password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistViewModelTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    /**
     * Each test instance starts its own panel server; close() stops it.
     */
    private val panel = XtreamPanelServer.start()
    /**
     * The in-memory database lasts only until close() runs.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    /**
     * The one CredentialStore is given both to XtreamRepository and to StreamRepository. The map's
     * keys pick the loader for each source type.
     */
    private val model = PlaylistViewModel(StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(),
        mapOf("XTREAM" to XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app)),
            "M3U" to SourceResolver(listOf(WebTransport(), LocalTransport(app)))), credentials))

    @After
    fun close() {
        db.close()
        panel.stop()
    }

    /**
     * The === check compares against the SourceLoading object, so a null state returns at once.
     * The loop gives up after 20 seconds, advancing the main looper 50 ms per pass.
     */
    private fun settled(): SourceState? {
        val deadline = System.currentTimeMillis() + 20_000
        while (model.sourceState.value === SourceLoading) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return model.sourceState.value
    }

    @Test
    fun xtreamAndM3uSourcesAreAddedAndARefusedLoginFails() {
        // An empty password is refused before anything starts: false, and sourceState stays null.
        assertFalse(model.addXtreamSource("", panel.baseUrl(), "demo", ""))
        assertNull(model.sourceState.value)
        // A wrong password is accepted for submission, so true is returned, but the load settles
        // on SourceFailed.
        assertTrue(model.addXtreamSource("", panel.baseUrl(), "demo", "wrong"))
        assertEquals(SourceFailed, settled())
        // retry() returns the state to null before the next attempt.
        model.retry()
        assertNull(model.sourceState.value)
        assertTrue(model.addXtreamSource("", panel.baseUrl(), "demo", "demo"))
        assertEquals(AddedChannels(14, 1), settled())
        // The playlist is served from the same panel's files path.
        assertTrue(model.addM3uSource("Home", "${panel.baseUrl()}/files/playlists/channels.m3u"))
        assertEquals(AddedChannels(5, 0), settled())
    }
}
