/*
 * Runs the full player screen for a film in a compose host on a TV-sized configuration, sending
 * key presses to the host and reading its text back. The constructor builds a Koin module and
 * publishes it through GlobalKoin.koin. The module has a factory that makes a new
 * PlaybackViewModel and PlaybackController on each request, plus single status-checker and
 * subtitle-downloader instances. close() shuts Koin, clears the global and closes the fixture. One
 * test walks through seek, pause, the info overlay, the track menu, three BACK presses and a
 * resume from the saved position. The other opens a film whose file is missing and checks the
 * error text and the subtitles offered.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.zalvolio.stubs.DeviceKeyStore
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import unnamed.BaseComposeActivity
import unnamed.ChannelKind
import unnamed.Clock
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.CoroutineScope2
import unnamed.DispatcherProvider
import unnamed.GlobalKoin
import unnamed.HttpClient
import unnamed.HttpFetcher
import unnamed.KoinBuilder
import unnamed.PlaybackController
import unnamed.PlaybackScreen
import unnamed.PlaybackViewModel
import unnamed.ResourceProvider
import unnamed.SettingsStore
import unnamed.StatusChannel
import unnamed.StatusChecker
import unnamed.StatusConfig
import unnamed.StatusLog
import unnamed.SubtitleDownloader
import unnamed.TaskScope
import unnamed.UiComposer
import unnamed.createHttpClient
import unnamed.ox2

/** The player screen as the root opens it: keys, the bar, the info overlay, the track menu, BACK and resume. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackScreenTest {
    /**
     * Key store and video decoders are set up while the application is fetched, before the fixture
     * or any player exists.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install(); DeviceCodecs.register() }
    private val world = CatalogueFixture(app)
    private val db = world.db
    private val profiles = world.profiles
    private val media = world.media
    /**
     * Resume tracker shared by the view model and the test's saved-position lookup below.
     */
    private val progress = DispatcherProvider(db.getResumePositionsDao(), profiles, media)
    private val sourceId = world.addDemo()

    private val koin = KoinBuilder()

    init {
        // App-wide scope on the IO dispatcher, handed to every view model the factory builds.
        val appScope = object : CoroutineScope2, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {}
        // Clock over wall time. getIndex always returns 0.
        val clock = object : Clock {
            override fun getTimestamp() = System.currentTimeMillis()
            override fun offsetBy(millis: Long) = System.currentTimeMillis() + millis
            override fun getIndex() = 0
        }
        koin.application.modules(module {
            // Each request builds a new view model with its own controller and its own
            // main-dispatcher task scope.
            factory {
                val scope = object : TaskScope, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {}
                PlaybackViewModel(PlaybackController(app, scope, HttpClient()), media, progress, StatusChannel(db.getPickedSubtitlesDao()),
                    SettingsStore(), appScope, object : ResourceProvider {}, clock)
            }
            single { StatusChecker(db.getSourcesDao(), world.providers, StatusConfig(app), StatusLog()) }
            single { SubtitleDownloader(HttpFetcher(createHttpClient()), AppContextHolder(app)) }
        })
        // Set only after the modules are loaded. close() clears it, so the next test starts with
        // none.
        GlobalKoin.koin = koin.koin
    }

    @After
    fun close() {
        // Koin is shut and the global cleared before the fixture's database closes.
        koin.application.close()
        GlobalKoin.koin = null
        world.close()
    }

    /**
     * Channel id by exact name from the first channel-list emission. first throws if no channel
     * has that name.
     */
    private fun channel(kind: ChannelKind, name: String): Long =
        runBlocking { media.observeChannels(sourceId, kind).first().first { it.entity.name == name }.id }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ComposeHostView.until(what: String, condition: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition(texts(this))) {
            assertTrue("$what: ${texts(this)}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return texts(this)
    }

    /**
     * Sends down then up, then idles the looper so the key's effects are applied before the next
     * check.
     */
    private fun ComposeHostView.press(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filmPlaysWithItsInfoAndMenuAndBackSavesWhereItResumes() {
        val film = channel(ChannelKind.VOD, "Midnight Orchard")
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val open = ox2.n(true)
        val host = ComposeHostView(activity)
        host.setContent(ComposableLambda(7, { c: Any?, _: Any? ->
            if (open.value as Boolean) PlaybackScreen.Player(film, null, null, null, null, { open.value = false; Unit }, c as UiComposer, 0)
        }, true))
        activity.setContentView(host)
        // The status line shows the state, then a middle dot, then the position, as in "Playing ·
        // 0:01".
        host.until("playing") { it.any { t -> t.startsWith("Playing · 0:01") } }
        assertTrue(texts(host).contains("Midnight Orchard"))
        // LEFT seeks back to 0:00, after which playback reaches 0:01 again.
        host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        host.until("sought back") { it.any { t -> t.startsWith("Playing · 0:00") } }
        host.until("playing on") { it.any { t -> t.startsWith("Playing · 0:01") } }
        // CENTER pauses, still at 0:01.
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.until("paused") { it.any { t -> t.startsWith("Paused · 0:01") } }

        // UP opens the info overlay with the stream's container, frame size and codec.
        host.press(KeyEvent.KEYCODE_DPAD_UP)
        val info = host.until("info") { it.any { t -> t.startsWith("Size: ") } }
        assertTrue(info.toString(), info.containsAll(listOf("Container: video/mp2p", "Size: 160×90", "Codec: video/mpeg2")))

        // DOWN opens the track menu, where "Subtitles off" carries the tick.
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        val menu = host.until("menu") { it.any { t -> t.endsWith("Subtitles off") } }
        assertTrue(menu.toString(), menu.contains("✓ Subtitles off"))
        // Each BACK removes one layer: the menu, then the controls and info, then the screen
        // itself through the dismiss callback.
        host.press(KeyEvent.KEYCODE_BACK)
        host.until("menu closed") { it.none { t -> t.endsWith("Subtitles off") } }
        host.press(KeyEvent.KEYCODE_BACK)
        host.until("controls hidden") { it.none { t -> t.startsWith("Paused") || t.startsWith("Size: ") } }
        host.press(KeyEvent.KEYCODE_BACK)
        host.until("closed") { it.isEmpty() }
        // Polls up to 200 times at 20 ms intervals, about 4 s, for a positive saved position under
        // the film's key. firstNotNullOf throws if none appears.
        val saved = (1..200).firstNotNullOf {
            Thread.sleep(20)
            runBlocking { progress.lookup("xtream:movie/102.mpg") }.takeIf { it > 0 }
        }
        assertTrue(saved >= 1000)

        // Reopening must resume from the saved position: after 600 ms more it shows 0:01 or 0:02.
        open.value = true
        host.until("reopened") { it.any { t -> t.startsWith("Playing · ") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(texts(host).toString(), texts(host).any { it.startsWith("Playing · 0:01") || it.startsWith("Playing · 0:02") })
    }

    @Test
    fun missingFilmShowsItsErrorAndDiagnosis() {
        val film = channel(ChannelKind.VOD, "Paper Lanterns (2021)")
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        host.setContent(ComposableLambda(8, { c: Any?, _: Any? ->
            PlaybackScreen.Player(film, null, null, null, null, { Unit }, c as UiComposer, 0)
        }, true))
        activity.setContentView(host)
        // The missing file produces a CHANNEL_OFFLINE line plus the playback error text with its
        // kind and error code.
        val shown = host.until("error") { it.any { t -> t.startsWith("CHANNEL_OFFLINE") } }
        assertTrue(shown.toString(), shown.contains("Playback failed: SOURCE_GONE (ERROR_CODE_IO_BAD_HTTP_STATUS)"))
        // DOWN still opens the track menu after the failure, and an English subtitle is offered
        // there.
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.until("offered subtitles") { "   English" in it }
    }
}
