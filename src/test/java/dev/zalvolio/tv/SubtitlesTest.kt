package dev.zalvolio.tv

import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.XtreamPanelServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import unnamed.HttpFetcher
import unnamed.SettingsStore
import unnamed.StatusChannel
import unnamed.SubtitleDownloader
import unnamed.SubtitleFormat
import unnamed.SubtitleReady
import unnamed.SubtitleSource
import unnamed.SubtitleStore
import unnamed.SubtitleTrack
import unnamed.SubtitleUnavailable
import unnamed.SuspendTask
import unnamed.createHttpClient

/** A title's provider subtitle downloaded into app storage, and a subtitle file the user picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubtitlesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val panel = XtreamPanelServer.start()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()

    @After
    fun close() {
        db.close()
        panel.stop()
    }

    private fun download(url: String): Any? = runBlocking {
        val track = SubtitleTrack(url, "English", "application/x-subrip", "en", SubtitleSource.PROVIDER, false)
        val downloader = SubtitleDownloader(HttpFetcher(createHttpClient()), AppContextHolder(app))
        @Suppress("UNCHECKED_CAST")
        (SuspendTask(6, null, downloader, track) as suspend CoroutineScope.() -> Any?)(this)
    }

    @Test
    fun providerSubtitleIsStoredAndTheNewest50Kept() {
        val dir = File(app.filesDir, "subtitles/provider").also { it.mkdirs() }
        repeat(55) { File(dir, "old-$it.srt").apply { writeText("1"); setLastModified(1_000_000L + it) } }
        val ready = download(panel.baseUrl() + "/files/subtitles/the-glass-harbor.en.srt") as SubtitleReady
        val file = File(java.net.URI(ready.track.url))
        assertEquals(listOf("application/x-subrip", "srt"), listOf(ready.track.mimeType, file.extension))
        assertTrue(file.readText().contains("The ferry leaves at nine."))
        assertEquals(50, dir.listFiles()!!.size)
        assertTrue(File(dir, "old-54.srt").exists() && !File(dir, "old-5.srt").exists())
        assertSame(SubtitleUnavailable, download(panel.baseUrl() + "/files/subtitles/missing.en.srt"))
    }

    @Test
    fun pickedFileIsStoredWithItsLanguageAndOfferedForItsTitle() = runBlocking {
        val store = SubtitleStore(db.getPickedSubtitlesDao(), AppContextHolder(app), SettingsStore())
        val picked = store.storeSubtitle("xtream:movie/102.mpg", "Orchard.fr.srt", "1\n00:00:01,000 --> 00:00:02,000\nBonjour\n", SubtitleFormat.SubRip)
        assertEquals(listOf("fr", "application/x-subrip", SubtitleSource.PICKED), listOf(picked.language, picked.mimeType, picked.source))
        assertTrue(File(java.net.URI(picked.url)).readText().contains("Bonjour"))
        val offered = StatusChannel(db.getPickedSubtitlesDao()).load("xtream:movie/102.mpg")
        assertEquals(listOf(picked.copy(autoSelect = true)), offered)
    }
}
