/*
 * Drives the TV catalogue sections through Compose under Robolectric. The Koin graph takes its
 * repositories from a CatalogueFixture and its merged-catalogue setting from a MutableStateFlow
 * that the tests flip. Each show call creates a fresh activity and host view and draws one
 * section. The wait helpers then advance the main looper in 50 ms steps until the expected texts
 * or image count appear, failing after 10 seconds. The graph is published through GlobalKoin at
 * construction and withdrawn in close.
 */
package dev.zalvolio.tv

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.IptvOrgServer
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BaseComposeActivity
import unnamed.ChannelLogoRepository
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.GlobalKoin
import unnamed.KoinBuilder
import unnamed.DispatcherProvider
import unnamed.PreferenceFlows
import unnamed.SessionSource
import unnamed.SettingsStore
import unnamed.StreamType
import unnamed.SettingsViewModel
import unnamed.TmdbKeyStore
import unnamed.TvComposables
import unnamed.TvSettings
import unnamed.browseModule
import unnamed.createHttpClient
import unnamed.sk1

/**
 * The catalogue sections drawn through Koin's TvViewModel: with no source the empty message; over a
 * stored Xtream source the films' category rows, MENU marks a favourite that the favourites section
 * then shows, the merged catalogue as one grid, and its retry panel when the catalogue cannot be read;
 * posters and channel logos fetched from the stand-ins and drawn, the logos only with their setting on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogueScreenTest {
    private val app = RuntimeEnvironment.getApplication().also { DeviceKeyStore.install() }
    private val world = CatalogueFixture(app)
    /**
     * Passed to TvSettings. Setting it true makes a LIVE section draw the merged catalogue as one
     * grid.
     */
    private val merged = MutableStateFlow(false)
    /**
     * Starts the browse module together with the test bindings, then sets GlobalKoin.koin so the
     * drawn sections resolve from this graph.
     */
    private val koin = KoinBuilder().also {
        it.application.modules(browseModule().module, module {
            single { world.sources }
            single { world.profiles }
            single { world.media }
            single { world.cache }
            single { world.settings }
            single { TvSettings(merged) }
            // The films and series sections' home rows (RecommendationViewModel).
            single { world.db }
            single { SessionSource(app) }
            single { DispatcherProvider(world.db.getResumePositionsDao(), world.profiles, world.media) }
            // The object overrides nothing, so every PreferenceFlows member keeps its interface
            // default.
            single<PreferenceFlows> { object : PreferenceFlows {} }
        })
        GlobalKoin.koin = it.koin
    }

    @After
    fun close() {
        // Koin is closed and the global reference cleared before the fixture shuts the database
        // and the server.
        koin.application.close()
        GlobalKoin.koin = null
        world.close()
    }

    /**
     * Collects every TextView's text under v, depth first in child order. Other leaf views
     * contribute nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The decoded images on screen (an image node's view shows its bitmap once loaded). */
    private fun images(v: View): Int = when {
        // A view counts as one image when its background is a BitmapDrawable; groups sum over
        // their children.
        v.background is BitmapDrawable -> 1
        v is ViewGroup -> (0 until v.childCount).sumOf { images(v.getChildAt(it)) }
        else -> 0
    }

    /**
     * Polls images(host) until condition holds, asserting before each wait that 10 s have not
     * passed. Each round idles the main looper 50 ms and sleeps 20 ms, so loads off the main
     * thread can finish.
     */
    private fun waitForImages(host: View, condition: (Int) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition(images(host))) {
            assertTrue("${images(host)} images", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Unlike waitForImages, it idles the looper before the first check. It returns all texts once
     * every expected string is present, regardless of order or other texts on screen.
     */
    private fun waitFor(host: View, vararg shown: String): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val texts = texts(host)
            if (texts.containsAll(shown.toList())) return texts
            assertTrue("${shown.toList()} not in $texts", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /**
     * Every call builds a new activity, so earlier sections stay alive and keep reacting to
     * settings. The click and focus callbacks ignore their arguments, and favourites chooses the
     * favourites view of the section.
     */
    private fun show(type: StreamType, favourites: Boolean): ComposeHostView {
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        val onClick: (Any?, Any?) -> Any? = { _, _ -> Unit }
        val onFocus: (Any?) -> Any? = { Unit }
        host.setContent(ComposableLambda(1, { c: Any?, _: Any? ->
            TvComposables.drawTvSection(type, onClick, onFocus, null, favourites, c as sk1, 0, 0)
        }, true))
        activity.setContentView(host)
        return host
    }

    @Test
    fun sectionsShowTheCatalogueAndAFavouriteMarkedWithMenu() {
        // Before addDemo there is no source, so the films section shows the empty message.
        waitFor(show(StreamType.VOD, false), app.getString(R.string.tv_no_content))
        world.addDemo()
        val films = show(StreamType.VOD, false)
        waitFor(films, "Drama", "Comedy", "The Glass Harbor (2019)", "Midnight Orchard")

        // DOWN, then MENU, each sent as a down and up pair. The move puts focus on a film row, and
        // MENU marks it favourite, which the favourites section then lists.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_MENU)) {
            films.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            films.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        waitFor(show(StreamType.VOD, true), app.getString(R.string.tv_kind_movie), "The Glass Harbor (2019)")

        // With merged on, the LIVE section shows channels from the catalogue as one grid.
        merged.value = true
        waitFor(show(StreamType.LIVE, false), "Harbor News 24", "Summit Sports")
    }

    @Test
    fun anUnreadableCatalogueShowsTheRetryPanel() {
        merged.value = true
        // Dropping the channels table makes catalogue reads fail, which the section shows as the
        // unreadable message with a retry button.
        world.db.openHelper.writableDatabase.execSQL("DROP TABLE channels")
        waitFor(show(StreamType.LIVE, false), app.getString(R.string.tv_catalogue_unreadable), app.getString(R.string.tv_retry))
    }

    @Test
    fun postersAreFetchedAndChannelLogosShownWithTheirSetting() {
        world.addDemo()
        val films = show(StreamType.VOD, false)
        waitFor(films, "The Glass Harbor (2019)", "Paper Lanterns (2021)")
        // The two films with a poster URL; a blank one falls back to the placeholder.
        waitForImages(films) { it == 2 }

        // The logo server starts only here and its address goes into a system property before
        // ChannelLogoRepository fetches. The fetched rows replace the logos table, and !! fails
        // the test if the fetch returns null.
        val iptvOrg = IptvOrgServer.start()
        System.setProperty("zalvolio.iptv_org_api", iptvOrg.baseUrl() + "/api/")
        runBlocking { world.db.getChannelLogosDao().replaceAll(ChannelLogoRepository(createHttpClient()).fetchChannelData()!!) }
        val live = show(StreamType.LIVE, false)
        waitFor(live, "Harbor News 24", "Channel Nine World")
        // Logos are now stored, but the setting is still off, so the live section shows no images.
        assertEquals(0, images(live))
        val settings = SettingsViewModel(world.settings, world.profiles, TmdbKeyStore(app), world.db)
        settings.setChannelLogosEnabled(true)
        // Two channels' own logos and those looked up for Channel Nine World and Puddle Jump Kids.
        waitForImages(live) { it == 4 }
        // The merged grid shows the same four logos. Turning the setting off afterwards must clear
        // both the list and the grid, since both are still on screen.
        merged.value = true
        val grid = show(StreamType.LIVE, false)
        waitForImages(grid) { it == 4 }
        settings.setChannelLogosEnabled(false)
        waitForImages(live) { it == 0 }
        waitForImages(grid) { it == 0 }
        // close does not stop this server, so the test stops it itself.
        iptvOrg.stop()
    }
}
