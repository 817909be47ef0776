/*
 * Hosts ConsentScreen directly in a BaseComposeActivity, without the application, inside a Koin
 * container built by hand that holds only the playlist and settings view models. Both are wired to
 * an in-memory Room database and a local Xtream panel. texts marks the focused text with ">",
 * which lets focused wait for focus to land; until strips that mark before it checks its
 * condition. The flow is driven by DPAD keys and clicks until the screen's done callback sets a
 * local flag.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.XtreamPanelServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.BaseComposeActivity
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.ConsentScreens
import unnamed.CredentialStore
import unnamed.EmptyModifier
import unnamed.EventDispatcher
import unnamed.ExpiryCache
import unnamed.GlobalKoin
import unnamed.KoinBuilder
import unnamed.LocalTransport
import unnamed.PlaylistViewModel
import unnamed.ProfileRepository
import unnamed.SettingsStore
import unnamed.SourceResolver
import unnamed.StreamRepository
import unnamed.SettingsViewModel
import unnamed.TmdbKeyStore
import unnamed.TransactionRunner
import unnamed.UiComposer
import unnamed.WebTransport
import unnamed.XtreamApiClient
import unnamed.XtreamRepository
import unnamed.createHttpClient

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
/**
 * The consent flow (ConsentScreens.ConsentScreen, its view models from Koin) against the stand-in panel:
 * Next, Next, Add playlist, an Xtream login typed in with a wrong password (the failure, Try again),
 * then the right one ("14 channels added"), Start watching, the TMDB step skipped. Passes with
 * ConsentScreens in the build (checked with a stand-in SettingsWidgets and LoadingSources' restart cut).
 */
class ConsentScreenTest {
    /**
     * DeviceKeyStore.install runs as the application is first fetched, before the panel, database
     * and stores below are created.
     */
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val panel = XtreamPanelServer.start()
    /**
     * An in-memory database, so nothing written here outlives the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val credentials = CredentialStore(app)
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app),
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))

    /**
     * A TextView gets the ">" mark when it or any of its ancestors has focus, so a button's label
     * is marked while the button holds focus.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf((if (generateSequence(v as View) { it.parent as? View }.any { it.isFocused }) ">" else "") + v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> generateSequence(v as View) { it.parent as? View }.first { it.isClickable }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
    /**
     * Conditions see the texts without the ">" mark, but the returned list keeps it.
     */
    private fun View.until(what: String, condition: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition(texts(this).map { it.removePrefix(">") })) {
            assertTrue("$what: ${texts(this)}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return texts(this)
    }
    /**
     * Waits until exactly this text carries the focus mark, failing after 20 s of real time.
     */
    private fun View.focused(text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (">" + text !in texts(this)) {
            assertTrue("focus $text: ${texts(this)}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
    private fun View.click(text: String) { until(text) { text in it }; find(this, text)!!.performClick() }
    private fun View.type(text: String) {
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { dispatchKeyEvent(it) }
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        until("typed $text") { true }
    }
    private fun View.press(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        until("key $code") { true }
    }

    @Test
    fun anXtreamLoginIsAddedAfterARefusedOneAndTheTmdbStepEndsTheFlow() {
        val koin = KoinBuilder()
        // Both view models are registered as factories, so each lookup builds a new one. The
        // PlaylistViewModel's repository resolves XTREAM sources through the Xtream client and M3U
        // sources through the web and local transports.
        koin.application.modules(module {
            factory { PlaylistViewModel(StreamRepository(db.getSourcesDao(), db.getChannelsDao(), db.getChannelsDao(),
                mapOf("XTREAM" to XtreamRepository(XtreamApiClient(createHttpClient()), credentials, ExpiryCache(app)),
                    "M3U" to SourceResolver(listOf(WebTransport(), LocalTransport(app)))), credentials)) }
            factory { SettingsViewModel(SettingsStore(app), profiles, TmdbKeyStore(app), db) }
        })
        // Set before setContent, so the screen can resolve its view models from this container.
        GlobalKoin.koin = koin.koin
        var done = false
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        host.setContent(ComposableLambda(3, { c: Any?, _: Any? ->
            ConsentScreens.ConsentScreen({ done = true; kotlin.Unit }, EmptyModifier.INSTANCE, null, null, c as UiComposer, 0)
        }, true))
        activity.setContentView(host)
        host.until("first") { "What Zalvolio TV does" in it }
        host.focused("Next")
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.until("terms") { "Terms of use" in it }
        host.focused("Next")
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.until("playlist") { "Add playlist" in it }
        host.focused("Add playlist")
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.until("form") { "Server" in it }
        // An empty focused text is the blank Server field, so typing can start there.
        host.focused("")
        host.type(panel.baseUrl())
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.type("demo")
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.type("wrong")
        host.click("Add")
        host.until("failed") { "The playlist could not be loaded." in it }
        host.click("Try again")
        host.until("form again") { "Server" in it }
        host.click("Not now")
        host.click("Add playlist")
        host.until("form 3") { "Server" in it }
        // No focus step here: the form is expected to open with focus on the Server field, as it
        // did the first time.
        host.type(panel.baseUrl())
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.type("demo")
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.type("demo")
        host.click("Add")
        host.until("added") { "14 channels added" in it }
        host.click("Start watching")
        host.click("Skip")
        // This condition ignores the texts and waits for the done callback to run.
        host.until("done") { done }
        GlobalKoin.koin = null
        koin.application.close()
        db.close(); panel.stop()
    }
}
