/*
 * Runs CoroutineTask bodies for backup import, category renaming, server URL saving, playlist URL
 * import and playlist file import, each awaited as a suspend block through run. The tasks read and
 * write through the anonymous PreferencesModel, whose stores sit on one in-memory database and
 * whose state flows start at null and then hold each task's outcome. A local Xtream panel server,
 * started per test instance and stopped in close, serves the playlists. query turns any SQL result
 * into pipe-joined strings for exact comparison.
 */
package dev.zalvolio.tv

import android.net.Uri
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.source.xtream.dto.CategoryDto
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.XtreamPanelServer
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.BackupImportedState
import unnamed.BackupImporter
import unnamed.BackupVersionState
import unnamed.CategoryOverride
import unnamed.CategoryStore
import unnamed.ContentType
import unnamed.ContextHolder
import unnamed.CoroutineTask
import unnamed.CredentialStore
import unnamed.EventDispatcher
import unnamed.FileImportModel
import unnamed.FileImported
import unnamed.FileTooLarge
import unnamed.ImportedFile
import unnamed.LocalTransport
import unnamed.PlaylistImportModel
import unnamed.PlaylistImportedState
import unnamed.PlaylistImporter
import unnamed.PreferenceKey
import unnamed.PreferencesModel
import unnamed.ProfileRepository
import unnamed.ProfileTables
import unnamed.ReachabilityClient
import unnamed.ServerSettings
import unnamed.SettingsStore
import unnamed.SourceResolver
import unnamed.StreamRepository
import unnamed.TransactionRunner
import unnamed.UrlInvalid
import unnamed.UrlSaved
import unnamed.WebTransport
import unnamed.transactionSuspend

/** CoroutineTask's settings and import bodies, run as the suspend lambdas they are. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsTasksTest {
    /**
     * install() runs as app is initialised, before the CredentialStore below is built.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app),
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), listOf(ProfileTables(db))), TransactionRunner(db))
    private val sources = StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(),
        mapOf("M3U" to SourceResolver(listOf(WebTransport(), LocalTransport(app)))), CredentialStore(app))
    private val store = SettingsStore(app)
    private val model = object : PreferencesModel {
        override val categoryStore = CategoryStore(db, profiles)
        override val contentType = MutableStateFlow(ContentType.LIVE)
        override val importState = MutableStateFlow<Any?>(null)
        override val backupImporter = BackupImporter(db.getSourcesDao(), db.getFavoritesDao(), profiles)
        override val serverSettings = ServerSettings(store, ReachabilityClient())
        override val serverState = MutableStateFlow<Any?>(null)
    }

    @After
    fun close() {
        db.close()
        panel.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(task: CoroutineTask): Any? = runBlocking { async(block = task as suspend CoroutineScope.() -> Any?).await() }

    private fun query(sql: String): List<String> = runBlocking {
        // Each row becomes its columns joined by "|", with SQL NULL written as "null": the row
        // LIVE, 7, Sports, 1, 2 reads "LIVE|7|Sports|1|2".
        transactionSuspend(db, true, false) { connection ->
            connection.prepare(sql).use { st -> buildList { while (st.step()) add((0 until st.getColumnCount()).joinToString("|") { if (st.isNull(it)) "null" else st.getText(it) }) } }
        }
    }

    @Test
    fun backupOfVersionOneIsImportedAndAnotherVersionRefused() {
        // Source 7 is in the backup but favorite source 9 is not, so only the m3u:news favorite
        // survives, attached to the imported Home source as the join shows, with addedAt 5 kept as
        // its time.
        val backup = """{"version":1,"sources":[{"id":7,"name":"Home","type":"M3U","url":"${panel.baseUrl()}/files/playlists/channels.m3u"}],
            "favorites":[{"sourceId":7,"stableKey":"m3u:news","addedAt":5},{"sourceId":9,"stableKey":"m3u:gone","addedAt":6}]}"""
        run(CoroutineTask(model, backup, null))
        assertEquals(BackupImportedState(1, 1, 1), model.importState.value)
        assertEquals(listOf("Home|M3U"), query("SELECT name, kind FROM sources"))
        assertEquals(listOf("m3u:news|5|Home"), query("SELECT f.stableKey, f.favoritedAtEpochMillis, s.name FROM favorites f JOIN sources s ON s.id = f.sourceId"))

        // A version other than 1 is refused: the state names version 2 and the sources table still
        // holds one row.
        run(CoroutineTask(model, """{"version":2,"sources":[],"favorites":[]}""", null))
        assertEquals(BackupVersionState(2), model.importState.value)
        assertEquals(1, query("SELECT name FROM sources").size)
    }

    @Test
    fun categoryIsRenamedForTheSelectedKindKeepingItsHiding() {
        // Seeds a hidden LIVE override for category "7" with user order 2, to check that a rename
        // keeps both.
        runBlocking { db.getCategoryOverridesDao().upsert(CategoryOverride(0, "LIVE", "7", null, true, 2)) }
        // The override is keyed by the DTO's second argument, "12", not its name "News", and its
        // kind LIVE comes from the model's contentType.
        run(CoroutineTask(model, CategoryDto(3, "12", "News"), "Nachrichten", null))
        run(CoroutineTask(model, CategoryDto(3, "7", "Sport"), "Sports", null))
        // The new override is not hidden and has no order (0 and null), the existing one keeps 1
        // and 2, and ORDER BY customName puts Nachrichten before Sports.
        assertEquals(listOf("LIVE|12|Nachrichten|0|null", "LIVE|7|Sports|1|2"),
            query("SELECT kind, originalTitle, customName, isHidden, userOrder FROM category_overrides ORDER BY customName"))
    }

    @Test
    fun reachableServerUrlIsSavedAndUnreachableOneRefused() {
        // The padded URL is saved trimmed, since the stored value equals the bare base URL.
        run(CoroutineTask(" ${panel.baseUrl()} ", model, null))
        assertEquals(UrlSaved.INSTANCE, model.serverState.value)
        assertEquals(panel.baseUrl(), store.get(PreferenceKey("server_url")))

        // Starting and stopping a server gives an address where nothing listens, so the
        // reachability check fails and the earlier URL stays stored.
        val closed = XtreamPanelServer.start().also { it.stop() }.baseUrl()
        run(CoroutineTask(closed, model, null))
        assertEquals(UrlInvalid.INSTANCE, model.serverState.value)
        assertEquals(panel.baseUrl(), store.get(PreferenceKey("server_url")))
    }

    @Test
    fun m3uPlaylistIsImportedFromTheStandInsUrl() {
        val state = MutableStateFlow<Any?>(null)
        val url = "${panel.baseUrl()}/get.php?username=demo&password=demo&type=m3u_plus"
        // The name argument is blank; the expected state carries the name "get".
        run(CoroutineTask(" ", PlaylistImportModel(PlaylistImporter(sources), state), url, null, 18))
        assertEquals(PlaylistImportedState("get", 21), state.value)
    }

    @Test
    fun playlistFileIsImportedFromAContentUriUpToEightMebibytes() {
        // The bytes are the panel's own channels.m3u, the same five-channel playlist the M3U
        // repository test loads.
        val playlist = java.net.URL("${panel.baseUrl()}/files/playlists/channels.m3u").readBytes()
        val resolver = shadowOf(app.contentResolver)
        resolver.registerInputStream(Uri.parse("content://downloads/docs/home.m3u"), ByteArrayInputStream(playlist))
        // 8388609 bytes is one more than 8 MiB (8 × 1024 × 1024 = 8388608), the smallest size over
        // the limit.
        resolver.registerInputStream(Uri.parse("content://downloads/docs/huge.m3u"), ByteArrayInputStream(ByteArray(8388609)))
        val files = FileImportModel(ContextHolder(app), sources)
        // The source takes the URI's last segment as its name, and the grouped count confirms its
        // five channels were stored.
        assertEquals(FileImported(ImportedFile("home.m3u", 5)), run(CoroutineTask(files, "content://downloads/docs/home.m3u", "", null, 19)))
        assertEquals(listOf("home.m3u|5"), query("SELECT s.name, COUNT(*) FROM sources s JOIN channels c ON c.sourceId = s.id GROUP BY s.id"))
        assertEquals(FileTooLarge.INSTANCE, run(CoroutineTask(files, "content://downloads/docs/huge.m3u", "", null, 19)))
    }
}
