/*
 * Runs PlaybackViewModel end to end under Robolectric on the real player. A CatalogueFixture
 * supplies the database, profiles, media repository and a local Xtream panel holding a demo
 * source. Each test builds a view model through one shared ViewModelStore, loads a channel, then
 * polls playerState while advancing the paused main looper. The checks cover resume positions and
 * watch history written after the store is cleared, moving on to the next episode, live playback,
 * the info panel's rendered text, and how StatusChecker classifies failed loads. The store and the
 * fixture are the state shared within a test, and both are torn down after it.
 */
package dev.zalvolio.tv

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import dev.zalvolio.stubs.DeviceKeyStore
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountStatus
import unnamed.BaseComposeActivity
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.ChannelKind
import unnamed.Clock
import unnamed.CoroutineScope2
import unnamed.DispatcherProvider
import unnamed.FailedLoad
import unnamed.FetchErrorKind
import unnamed.HttpClient
import unnamed.LayoutMode
import unnamed.PageSuccess
import unnamed.PlaybackController
import unnamed.PlaybackErrorKind
import unnamed.PlaybackViewModel
import unnamed.PlayerInfoPanel
import unnamed.PlayerInfoState
import unnamed.PlayerState
import unnamed.PlayerStatus
import unnamed.PreferenceKey
import unnamed.ResourceProvider
import unnamed.SettingsStore
import unnamed.StatusChannel
import unnamed.StatusChecker
import unnamed.StatusConfig
import unnamed.StatusLog
import unnamed.StatsReportLoop
import unnamed.StatsSnapshot
import unnamed.TaskScope
import unnamed.UiComposer
import unnamed.nextEpisode
import unnamed.reportFailure

/**
 * The player screen's view model as the app builds it: a demo Xtream source stored through the
 * repositories, then its live channel and films played through PlaybackViewModel on the real
 * player against the stand-in panel, with positions and history in the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackViewModelTest {
    /**
     * Property initialisers run in declaration order, so DeviceKeyStore.install and
     * DeviceCodecs.register have run before the fixture below is built.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install(); DeviceCodecs.register() }
    private val world = CatalogueFixture(app)
    private val panel = world.panel
    private val db = world.db
    private val profiles = world.profiles
    private val media = world.media
    /**
     * Every view model built here gets this one provider, and the tests read positions back
     * through it. A position saved by one view model is therefore what the next one resumes from.
     */
    private val progress = DispatcherProvider(db.getResumePositionsDao(), profiles, media)
    /**
     * Handed to each view model as its application-wide scope. It is never cancelled here, so it
     * is not ended by store.clear(). With a SupervisorJob, one failing child does not cancel its
     * siblings.
     */
    private val appScope = object : CoroutineScope2, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {}
    /**
     * Holds the view models under their string keys. The first test clears it to end playback and
     * then waits for the saved position.
     */
    private val store = ViewModelStore()
    /**
     * The demo source is stored once per test instance, and channel() filters on its id.
     */
    private val sourceId = world.addDemo()

    @After
    fun close() {
        // The view models are cleared first, while the fixture's database is still open.
        store.clear()
        world.close()
    }

    /**
     * Takes only the first emission of the channel flow for that kind and returns the id of the
     * first entity whose name matches exactly. It throws NoSuchElementException when no channel
     * has that name.
     */
    private fun channel(kind: ChannelKind, name: String): Long =
        runBlocking { media.observeChannels(sourceId, kind).first().first { it.entity.name == name }.id }

    /**
     * The factory runs only when the store has no view model under key. A reused key therefore
     * returns the earlier instance with its original settings, which is why each test and each
     * delay uses its own key.
     */
    private fun viewModel(key: String, settings: SettingsStore = SettingsStore()): PlaybackViewModel {
        // Runs on Dispatchers.Main, which Robolectric executes only when the test idles the main
        // looper, as runUntil does.
        val scope = object : TaskScope, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {}
        // Reads the wall clock, so stored timestamps can be compared with
        // System.currentTimeMillis(); getIndex is fixed at 0.
        val clock = object : Clock {
            override fun getTimestamp() = System.currentTimeMillis()
            override fun offsetBy(millis: Long) = System.currentTimeMillis() + millis
            override fun getIndex() = 0
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaybackViewModel(
                PlaybackController(app, scope, HttpClient()), media, progress, StatusChannel(db.getPickedSubtitlesDao()),
                settings, appScope, object : ResourceProvider {}, clock,
            ) as T
        }
        return ViewModelProvider(store, factory)[key, PlaybackViewModel::class.java]
    }

    /**
     * Polls for up to 20 seconds. Each pass advances the main looper by 50 ms of simulated time,
     * then sleeps 5 ms of real time so the player's and the database's own threads can progress.
     * On timeout the assertion fails with the last state in its message.
     */
    private fun PlaybackViewModel.runUntil(condition: (PlayerState) -> Boolean): PlayerState {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition(playerState.value)) {
            assertTrue("player stuck at ${playerState.value}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return playerState.value
    }

    @Test
    fun filmPlaysSeeksPausesAndResumesWhereItWasLeft() {
        val film = channel(ChannelKind.VOD, "Midnight Orchard")
        val first = viewModel("first")
        first.loadMedia(film)
        // Playback must be past 1500 ms so that the step back lands inside 1..1000 ms, as the next
        // wait requires.
        first.runUntil { it.status == PlayerStatus.PLAYING && it.position > 1500 }
        first.seekRelative(-1)
        first.runUntil { it.position in 1..1000 }
        // Playback has to move forward again after the seek before it is paused.
        first.runUntil { it.position > 1000 }
        first.togglePlayPause()
        // The paused position is kept to compare with what was saved.
        val paused = first.runUntil { it.status == PlayerStatus.PAUSED }.position
        // Clearing the store ends the first view model; the saved position appears afterwards, so
        // it is polled for.
        store.clear()
        // Tries up to 200 times, 20 ms apart (about 4 s), for a positive position under the film's
        // stable key. firstNotNullOf throws if none appears in time.
        val saved = (1..200).firstNotNullOf {
            Thread.sleep(20)
            runBlocking { progress.lookup("xtream:movie/102.mpg") }.takeIf { it > 0 }
        }
        // The saved position may differ from the paused one by up to 600 ms.
        assertEquals(paused.toDouble(), saved.toDouble(), 600.0)
        // single() requires exactly one VOD resume row for the active profile and source, and it
        // must have been updated within the last minute.
        val stored = runBlocking { db.getResumePositionsDao().recent(profiles.activeId(), sourceId, "VOD") }.single()
        assertTrue(System.currentTimeMillis() - stored.updatedAt < 60_000)
        val history = runBlocking { db.getWatchEventsDao().events(profiles.activeId(), sourceId) }
        // Exactly one watch event is recorded for the film, and it must be past a fifth of the
        // film.
        assertEquals(listOf("xtream:movie/102.mpg"), history.map { it.stableKey })
        assertTrue(history[0].fraction > 0.2)

        // A new key builds a fresh view model. It must report the saved value as resumePositionMs
        // and start the player within 600 ms of it.
        val again = viewModel("again")
        again.loadMedia(film)
        val resumed = again.runUntil { it.status == PlayerStatus.PLAYING }
        assertEquals(saved, resumed.media!!.resumePositionMs)
        assertTrue(again.playerController.exoPlayer.currentPosition >= saved - 600)
    }

    @Test
    fun anEndedEpisodeGoesOnToTheNextOneUnlessOff() {
        val copper = channel(ChannelKind.SERIES, "The Copper Line")
        // The cast fails with ClassCastException if the page did not load.
        val seasons = runBlocking { (media.fetchPage(media.findChannel(copper)!!) as PageSuccess).details.seasons }
        // After S01E01 comes S01E02, and season 2 episode 2 has no successor.
        assertEquals("The Copper Line - S01E02 - Rainy Rails", nextEpisode(seasons, 1, 1)!!.title)
        assertEquals(null, nextEpisode(seasons, 2, 2))
        // Season index 0, episode index 1: S01E02, the title checked above.
        val rainy = seasons[0].episodes[1]
        // The delay string is both the view model key and the auto_next_delay setting, so each
        // delay gets its own view model. loadMedia starts the series at season 1, episode 2.
        fun play(delay: String) = viewModel(delay, SettingsStore().apply { set(PreferenceKey("auto_next_delay"), delay) }).also {
            it.loadMedia(copper, rainy.url, rainy.title, null, LayoutMode.ROW, 1, 2)
        }
        // With IMMEDIATE, the end of S01E02 leads on to S02E01, across the season boundary.
        play("IMMEDIATE").runUntil { it.media?.displayTitle == "The Copper Line - S02E01 - Night Service" }
        val off = play("OFF")
        off.runUntil { it.status == PlayerStatus.ENDED }
        // One more second of looper time after ENDED gives any delayed advance a chance to run;
        // with OFF the title must still be S01E02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(rainy.title, off.playerState.value.media!!.displayTitle)
    }

    @Test
    fun liveChannelPlaysItsStream() {
        val live = viewModel("live")
        live.loadMedia(channel(ChannelKind.LIVE, "Harbor News 24"))
        val playing = live.runUntil { it.status == PlayerStatus.PLAYING && it.position > 500 }
        // The live URL is built on the panel's base URL, so it changes with the port the panel
        // got.
        assertEquals(panel.baseUrl() + "/live/demo/demo/1.m3u8", playing.media!!.url)
        assertEquals("video/avc", live.playerController.exoPlayer.videoFormat!!.sampleMimeType)
        live.togglePlayPause()
        live.runUntil { it.status == PlayerStatus.PAUSED }
    }

    @Test
    fun infoPanelShowsTheStreamsContainerSizeAndCodec() {
        val live = viewModel("info")
        live.loadMedia(channel(ChannelKind.LIVE, "Harbor News 24"))
        live.runUntil { it.status == PlayerStatus.PLAYING }
        val player = live.playerController
        // The stats loop runs on the controller's own scope, and the wait below lasts until its
        // first snapshot reaches uiStateShared.
        player.scope.launch { StatsReportLoop(player, 0)(this) }
        live.runUntil { player.uiStateShared.value != null }
        // The activity is created, started and resumed so the compose host can be attached to a
        // real window.
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        host.setContent(ComposableLambda(9, { c: Any?, _: Any? ->
            PlayerInfoPanel.showPlayerInfo(PlayerInfoState(player.uiStateShared.value as StatsSnapshot, 1), null, c as UiComposer, 0)
        }, true))
        activity.setContentView(host)
        // Idling the main looper lets composition and layout finish before any text is read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(host)
        // texts walks the host depth-first, so the lines are compared as a set, not in order; the
        // codec line is matched by prefix only.
        assertTrue(shown.toString(), shown.containsAll(listOf("Container: video/mp2t", "Size: 160×90", "Kind: live")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Codec: video/avc (avc1.") })
    }

    /**
     * Collects the text of every TextView under v, depth-first. Views that are neither a TextView
     * nor a ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun missingFilmShowsTheClassifiedErrorAfterRetries() {
        val missing = viewModel("missing")
        // This film's stream is expected to be missing on the panel.
        missing.loadMedia(channel(ChannelKind.VOD, "Paper Lanterns (2021)"))
        val failed = missing.runUntil { it.status == PlayerStatus.ERROR }
        // The failure must be classified SOURCE_GONE after exactly one retry, with one subtitle
        // cue left on the view model.
        assertEquals(PlaybackErrorKind.SOURCE_GONE, failed.error)
        assertEquals(1, failed.retryCount)
        assertEquals(1, missing.subtitleCue.value.size)

        // reportFailure reads the failed view model's state and records the resulting entry in
        // this log, which must then hold only that entry.
        val log = StatusLog()
        val checker = StatusChecker(db.getSourcesDao(), world.providers, StatusConfig(app), log)
        val entry = runBlocking { checker.reportFailure(missing) }!!
        assertEquals(AccountStatus.CHANNEL_OFFLINE, entry.status)
        assertEquals("HTTP 404 · ERROR_CODE_IO_BAD_HTTP_STATUS · no data · 1 retry · account OK (0/2) · host 127.0.0.1", entry.summary)
        assertEquals(listOf(entry), log.entries.value)
    }

    @Test
    fun offlineDeviceIsDiagnosedWithoutAnAccountCheck() {
        // With no active network, the device reads as offline to anything that asks
        // ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val checker = StatusChecker(db.getSourcesDao(), world.providers, StatusConfig(app), StatusLog())
        // Even with an unparseable URL and a timed-out load, an offline device gives
        // DEVICE_OFFLINE, and the summary says the account check was unavailable.
        val entry = runBlocking { checker.reportStatus(sourceId, "not a url", "Demo", FailedLoad(null, FetchErrorKind.TIMEOUT, false, null, 0)) }
        assertEquals(AccountStatus.DEVICE_OFFLINE, entry.status)
        assertEquals("no engine error (load timed out) · no data · account check unavailable", entry.summary)
    }
}
