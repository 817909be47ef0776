/*
 * Adds, edits and deletes sources through StreamRepository, which picks the XtreamRepository or
 * the playlist SourceResolver by type key, against a local Xtream panel server that also serves
 * M3U files. createStream returns either a DoneResult with the new id and SyncStats or an
 * ErrorResult with a cause. The tests then read the stored channels through channels, ordered by
 * sortIndex.
 */
package dev.zalvolio.tv

import dev.zalvolio.stubs.DeviceKeyStore
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.XtreamPanelServer
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.encodedPath
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AccountActive
import unnamed.CredentialStore
import unnamed.Credentials
import unnamed.DoneResult
import unnamed.ErrorResult
import unnamed.ExpiryCache
import unnamed.InvalidCredentialsError
import unnamed.LocalTransport
import unnamed.SourceMapper
import unnamed.SourceResolver
import unnamed.SourceType
import unnamed.ChannelsDao_Impl
import unnamed.StreamRepository
import unnamed.SyncStats
import unnamed.WebTransport
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient
import unnamed.selectAllSources
import unnamed.transactionSuspend

/** Sources added, edited and loaded through StreamRepository, against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SourceRepositoriesTest {
    /**
     * install() runs before the CredentialStore below is built.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    private val xtream = XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app))
    private val playlists = SourceResolver(listOf(WebTransport(), LocalTransport(app)))
    private val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(),
        mapOf("XTREAM" to xtream, "M3U" to playlists), credentials)

    @After
    fun close() {
        db.close()
        panel.stop()
    }

    private suspend fun channels(sourceId: Long): List<String> =
        transactionSuspend(db, true, false) { connection ->
            connection.prepare("SELECT kind, name FROM channels WHERE sourceId = ? ORDER BY sortIndex").use { st ->
                st.bindLong(1, sourceId)
                // Each row reads as kind and name joined by a colon, such as "LIVE:Harbor News
                // 24".
                buildList { while (st.step()) add(st.getText(0) + ":" + st.getText(1)) }
            }
        }

    @Test
    fun xtreamSourceIsAddedWithItsCatalogueAndAccount() = runBlocking {
        val done = sources.createStream(" Demo ", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) as DoneResult
        assertEquals(SyncStats(14, 1, true), done.info)
        val stored = channels(done.id)
        assertTrue(stored.containsAll(listOf("LIVE:Harbor News 24", "VOD:The Glass Harbor (2019)", "SERIES:Lantern Street")))
        val source = SourceMapper.toM3uPlaylist(db.getSourcesDao().findStream(done.id)!!)
        assertEquals(setOf("m3u8", "ts"), source.outputFormats)
        val account = xtream.getAccountState(source) as AccountActive
        // The demo account uses none of its two connections.
        assertEquals(listOf(0, 2), listOf(account.used, account.limit))
        // The stable key "xtream:live/1" becomes base/live/user/password/1.m3u8, here
        // .../live/demo/demo/1.m3u8.
        assertEquals("${panel.baseUrl()}/live/demo/demo/1.m3u8", xtream.buildStreamUrl(source, "xtream:live/1"))

        val refused = sources.createStream("Other", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "wrong"))
        // A wrong password yields an ErrorResult whose cause is InvalidCredentialsError, not an
        // exception.
        assertEquals(InvalidCredentialsError, (refused as ErrorResult).cause)

        // A film category list that fails (not a rate limit) leaves the films ungrouped; the sync goes on.
        val client = createHttpClient().apply {
            // Only the VOD category request is redirected to /gone; every other action reaches the
            // panel unchanged.
            plugin(HttpSend).intercept { request ->
                if (request.url.parameters["action"] == "get_vod_categories") request.url.encodedPath = "/gone"
                execute(request)
            }
        }
        // A second repository over the same database, with only the XTREAM type and the
        // intercepting client.
        val noCategories = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(),
            mapOf("XTREAM" to XtreamRepository(XtreamApiClient(client), credentials, ExpiryCache(app))), credentials)
        val ungrouped = noCategories.createStream("Third", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) as DoneResult
        // The stats are those of the unhindered add, so the film entries are still counted.
        assertEquals(SyncStats(14, 1, true), ungrouped.info)
    }

    @Test
    fun m3uPlaylistIsParsedAndStoredCountingBrokenEntries() = runBlocking {
        val good = sources.createStream("Home", "${panel.baseUrl()}/files/playlists/channels.m3u", SourceType.M3U, null) as DoneResult
        // Five entries stored and none broken; the first by sortIndex is Harbor News 24.
        assertEquals(SyncStats(5, 0, true), good.info)
        assertEquals("LIVE:Harbor News 24", channels(good.id).first())
        val broken = sources.createStream("Broken", "${panel.baseUrl()}/files/playlists/broken.m3u", SourceType.M3U, null) as DoneResult
        // Three entries are stored and three counted broken; the good ones keep their playlist
        // order.
        assertEquals(SyncStats(3, 3, true), broken.info)
        assertEquals(listOf("LIVE:Harbor News 24", "LIVE:Summit Sports", "LIVE:Lighthouse Radio"), channels(broken.id))
    }

    @Test
    fun failedEditRollsBackAndDeleteRemovesEverything() = runBlocking {
        val done = sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) as DoneResult
        // The edit carries a wrong password and fails as a whole, so name and credentials stay as
        // they were.
        val failed = sources.resolveStream(done.id, "Renamed", panel.baseUrl(), "demo", "wrong", null)
        assertTrue(failed is ErrorResult)
        assertEquals("Demo", db.getSourcesDao().findStream(done.id)!!.name)
        assertEquals(Credentials("demo", "demo"), credentials.loadCredentials(done.id))
        // An edit that loads replaces the stored channels.
        assertTrue(sources.resolveStream(done.id, "Renamed", panel.baseUrl(), "demo", "demo", null) is DoneResult)
        // 14 again, not 28: an edit that loads replaces the channels instead of adding to them.
        assertEquals(14, channels(done.id).size)

        sources.deleteStream(done.id)
        // Deleting removes the source row, its channels and its stored credentials.
        assertEquals(emptyList<Any>(), transactionSuspend(db, true, false) { selectAllSources(it) })
        assertEquals(emptyList<String>(), channels(done.id))
        assertEquals(null, credentials.loadCredentials(done.id))
    }
}
