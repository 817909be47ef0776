/*
 * Drives the real activity through its view tree alone: texts flattens every TextView into a list
 * in tree order, and until polls that list while it advances the paused main looper. click, type,
 * press and field build on until, so each step first waits for its screen. Each test instance
 * starts its own Xtream panel and release feed server, and @After stops both and closes the
 * application's Koin. Tests that begin past onboarding write the onboarding_done flag, and
 * sometimes a source, before they build the activity.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Context
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.ReleaseFeedServer
import dev.zalvolio.stubs.XtreamPanelServer
import java.time.Duration
import org.junit.After
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.Credentials
import unnamed.GlobalKoin
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.ProfileRepository
import unnamed.SeekInterval
import unnamed.SettingsStore
import unnamed.seekSettingsFlow

/**
 * The first start through TvMainActivity and the application's Koin: Next, Next, Add playlist, an
 * Xtream login typed in (a wrong password first: the failure with Try again), "14 channels added",
 * Start watching, the TMDB step skipped, the home screen, its Settings tab's Check now finding the newer
 * release, a film's details and its Play; the next start opens the home screen. With check on launch
 * set, the home checks by itself. Over a stored source, the home's Search finds a typed word's
 * titles, and MENU on a film marks a favourite that the Favourites tab lists. A series' details list
 * its seasons' episodes, one of which plays; GUIDE on a live channel opens its guide with the programme
 * on now, BACK closing it. The app-wide settings refuse an unreachable server URL and save a reachable
 * one, list the licences and import a backup picked in the document picker.
 */
@RunWith(ProvidersRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ConsentFlowTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets a fresh panel server,
     * with DeviceKeyStore.install run as it starts.
     */
    private val panel = XtreamPanelServer.start().also { DeviceKeyStore.install() }
    /**
     * The feed serves releases-newer.json, and its URL goes into the zalvolio.release_feed
     * property before any activity is built, so both Check now and the launch check read this
     * server.
     */
    private val feed = ReleaseFeedServer.start("releases-newer.json").also { System.setProperty("zalvolio.release_feed", it.latestReleaseUrl()) }

    /**
     * Stops both servers, then closes the Koin container and clears GlobalKoin.koin so no later
     * test reuses this test's container; the ?. calls allow a test that never created one.
     */
    @After
    fun close() {
        panel.stop()
        feed.stop()
        GlobalKoin.koin?.koin?.close()
        GlobalKoin.koin = null
    }

    /**
     * Walks depth first in child order, so the list follows the screen's tree order; the indexOf
     * comparisons in the tests depend on that order. Views that are neither TextView nor ViewGroup
     * add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the first TextView whose text is exactly the given text, then climbs from it to the
     * nearest clickable view, itself included. Returns null when no TextView matches; first throws
     * when nothing up to the root is clickable.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> generateSequence<View>(v) { it.parent as? View }.first { it.isClickable }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Each round idles the main looper by 50 ms of its clock and sleeps 5 ms of real time, so work
     * on other threads, such as calls to the local servers, can finish. After 20 s of real time it
     * fails with the label and the texts then shown, and otherwise it returns the texts that met
     * the condition.
     */
    private fun View.until(what: String, condition: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition(texts(this))) {
            assertTrue("$what: ${texts(this)}", System.currentTimeMillis() < deadline)
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return texts(this)
    }

    /**
     * Waits until the text is shown before it searches, so a click never runs against a screen
     * that is still loading.
     */
    private fun View.click(text: String) {
        until(text) { text in it }
        find(this, text)!!.performClick()
    }

    /**
     * Six rounds give 300 ms of looper time and about 120 ms of real time, which lets
     * recomposition and focus moves land before the next step.
     */
    private fun settle() = repeat(6) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /**
     * Turns the characters into key events through the virtual keyboard map and dispatches them at
     * the root view, which passes them to the view that has focus; the text therefore goes to
     * whichever field has focus.
     */
    private fun View.type(text: String) {
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { dispatchKeyEvent(it) }
        settle()
    }

    /**
     * Sends a down and an up event, as a remote would, because the screens may act on either one.
     */
    private fun View.press(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    /** Focuses the text field labelled so (the box beside its label). */
    private fun View.field(label: String) {
        // The condition itself settles and searches again on each round, so a view rebuilt by
        // recomposition is found fresh. It takes child 1 of the label's parent, which needs the
        // label and its box to be the first two children of one parent. isFocusableInTouchMode is
        // set because requestFocus does not take effect in touch mode on a view that is not
        // focusable in touch mode.
        until("$label focused") {
            settle()
            labelledAll(this, label).firstOrNull()?.let { (it.parent as ViewGroup).getChildAt(1) }
                ?.apply { isFocusableInTouchMode = true; requestFocus(); settle() }?.hasFocus() == true
        }
    }

    /**
     * Unlike find, this keeps every match and returns the TextViews themselves, not a clickable
     * ancestor.
     */
    private fun labelledAll(v: View, text: String): List<View> = when {
        v is TextView && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { labelledAll(v.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun View.pastTheTerms() {
        until("the first page") { "What Zalvolio TV does" in it }
        click("Next")
        until("the terms") { "Terms of use" in it }
        click("Next")
    }

    /**
     * Expects the Server field to have focus when the form appears, since nothing focuses it here;
     * each DPAD_DOWN moves on to the next field, so the URL, the user name "demo" and then the
     * password are typed in that order.
     */
    private fun View.login(password: String) {
        click("Add playlist")
        until("the form") { "Server" in it }
        settle()
        type(panel.baseUrl())
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        type("demo")
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        type(password)
        click("Add")
    }

    @Test
    fun firstStartAddsAnXtreamSourceAndTheNextStartOpensTheHome() {
        // setup runs the activity through create, start and resume, and its decor view is the root
        // that every search starts from.
        val screen = Robolectric.buildActivity(TvMainActivity::class.java).setup().get().window.decorView
        screen.pastTheTerms()
        // The wrong password makes the first attempt fail, so the failure screen and its Try again
        // path are covered before the real login.
        screen.login("wrong")
        screen.until("the failure") { "The playlist could not be loaded." in it && "Skip for now" in it }
        screen.click("Try again")
        screen.until("the form again") { "Server" in it }
        screen.click("Not now")
        screen.login("demo")
        screen.until("the channels added") { "14 channels added" in it }
        screen.click("Start watching")
        screen.click("Skip")
        screen.until("the home screen") { "Live TV" in it && "Favourites" in it }
        screen.click("Settings")
        screen.click("Whole app")
        screen.click("Check now")
        // The version shown comes from the releases-newer.json feed started for this instance.
        screen.until("the newer version") { "Version 0.35.0 is available." in it }
        screen.click("Films")
        screen.click("Midnight Orchard")
        screen.until("the film's details") { "Three sisters return to the family orchard the summer it is sold." in it }
        screen.click("Play")
        screen.until("the film playing") { it.any { text -> text.startsWith("Playing") } }

        // The second activity shares the application's preferences with the first, so the
        // onboarding result saved above decides what it opens.
        val again = Robolectric.buildActivity(TvMainActivity::class.java).setup().get().window.decorView
        val shown = again.until("the home screen at the next start") { "Live TV" in it }
        assertFalse(shown.toString(), "What Zalvolio TV does" in shown)
    }

    @Test
    fun theHomeSearchesAWordAndListsAFavouriteMarkedWithMenu() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the flag is stored before the activity reads it and
        // opens the home screen directly.
        app.getSharedPreferences("zalvolio_tv", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        // Relies on GlobalKoin.koin already being set by the time the test body runs, since the !!
        // fails the test otherwise; runBlocking stores the source before the activity is built.
        runBlocking { GlobalKoin.koin!!.koin.get<StreamRepository>().createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) }
        val screen = Robolectric.buildActivity(TvMainActivity::class.java).setup().get().window.decorView
        screen.click("Search")
        // Waits until "Search" is shown twice, the tab's label and one more text.
        screen.until("the search field") { it.count { text -> text == "Search" } == 2 }
        settle()
        screen.type("harbor")
        val found = screen.until("the matching film") { "The Glass Harbor (2019)" in it }
        // The word must match only the film: neither the channel nor the other film may be listed.
        assertFalse(found.toString(), "Harbor News 24" in found || "Midnight Orchard" in found)

        screen.click("Films")
        screen.until("the films") { "Midnight Orchard" in it }
        // The later assertion shows that MENU acted on The Glass Harbor, not on Midnight Orchard.
        screen.press(KeyEvent.KEYCODE_DPAD_DOWN)
        screen.press(KeyEvent.KEYCODE_MENU)
        screen.click("Favourites")
        val favourites = screen.until("the favourite") { "Film" in it && "The Glass Harbor (2019)" in it }
        assertFalse(favourites.toString(), "Midnight Orchard" in favourites)
    }

    @Test
    fun settingsActForTheChosenProfile() {
        val screen = Robolectric.buildActivity(TvMainActivity::class.java).setup().get().window.decorView
        screen.pastTheTerms()
        screen.login("demo")
        screen.click("Start watching")
        screen.click("Skip")
        screen.click("Settings")
        screen.click("Manage profiles")
        screen.click("Create profile")
        // Clicking Create profile with the name field still empty must be refused with this
        // message.
        screen.until("a blank name refused") { "A profile needs a name." in it }
        screen.field("Profile name")
        screen.type("Anna")
        screen.click("Create profile")
        // Anna must appear before the Profile name label. For example, with Anna at index 4 and
        // the label at 9 the check holds; a missing Anna gives -1, and a missing label gives an
        // empty range, so either one fails.
        screen.until("Anna's profile") { it.indexOf("Anna") in 0 until it.indexOf("Profile name") }
        screen.click("Anna")
        // This condition ignores the texts and reads the active profile from the repository.
        screen.until("Anna chosen") { GlobalKoin.koin!!.koin.get<ProfileRepository>().activeState.value?.name == "Anna" }
        // The leading spaces are part of the row's text, which find compares exactly.
        screen.click("   30 seconds")
        // Clicking the checked Favourites row turns it off, which is why Favourites is asserted
        // absent below.
        screen.click("\u2713 Favourites")
        screen.click("Sports")
        screen.click("Hide")
        screen.click("News")
        screen.field("New name")
        screen.type("Headlines")
        screen.click("Rename")
        // The typed name sits just after the New name label, so a later Headlines is needed. For
        // example, with the label at 10 and the typed text at 11, a category row at 15 gives 15 >
        // 11 and passes, while the typed text alone gives 11 > 11 and fails.
        val shown = screen.until("the category renamed and hidden") { it.lastIndexOf("Headlines") > it.indexOf("New name") + 1 && "Sports (hidden)" in it }
        assertFalse(shown.toString(), "Favourites" in shown)
        val koin = GlobalKoin.koin!!.koin
        // The 30 seconds chosen above is now the active profile's seek interval.
        assertEquals(SeekInterval.THIRTY, runBlocking { koin.get<SettingsStore>().seekSettingsFlow.first().seekInterval })
        screen.click("Live TV")
        screen.until("the live channels without Sports, News renamed") { "Headlines" in it && "News" !in it && "Sports" !in it }
        screen.click("Films")
        screen.until("the films") { "Midnight Orchard" in it }
        screen.click("Series")
        screen.until("the series") { "The Copper Line" in it }
        settle()
        // Moving between the tabs must keep Anna chosen and her seek interval unchanged.
        assertEquals("Anna", koin.get<ProfileRepository>().activeState.value?.name)
        assertEquals(SeekInterval.THIRTY, runBlocking { koin.get<SettingsStore>().seekSettingsFlow.first().seekInterval })
        screen.click("Settings")
        screen.click("Switch to another profile")
        screen.click("   No profile")
        screen.until("the tabs of no profile") { "Favourites" in it && "Sports" in it }
        // Going back to no profile restores its own tabs and the TEN interval, so these settings
        // are kept per profile.
        assertEquals(SeekInterval.TEN, runBlocking { koin.get<SettingsStore>().seekSettingsFlow.first().seekInterval })
    }

    @Test
    fun theHomeChecksForUpdatesOnLaunchWhenSet() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("zalvolio_tv", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        // Both flags are committed before the activity is built, so the home runs the check by
        // itself; the test only opens Settings to read the result and never clicks Check now.
        app.getSharedPreferences("zalvolio_settings", Context.MODE_PRIVATE).edit().putBoolean("check_updates_on_launch@0", true).commit()
        val screen = Robolectric.buildActivity(TvMainActivity::class.java).setup().get().window.decorView
        screen.click("Settings")
        screen.click("Whole app")
        screen.until("the newer version found on launch") { "Version 0.35.0 is available." in it }
    }

    @Test
    fun appWideSettingsSaveOnlyAReachableServerListTheLicencesAndImportABackup() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("zalvolio_tv", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        // The server is started and stopped at once, which leaves an address with nothing
        // listening on it.
        val gone = XtreamPanelServer.start().also { it.stop() }.baseUrl()
        val activity = Robolectric.buildActivity(TvMainActivity::class.java).setup().get()
        val screen = activity.window.decorView
        screen.click("Settings")
        screen.click("Whole app")
        // The server row is only shown once a TMDB key has been saved, so the key is entered
        // first.
        screen.until("no server row without a TMDB key") { "No TMDB key saved." in it && "Server URL" !in it }
        screen.field("TMDB API key")
        screen.type("c0ffee00c0ffee00c0ffee00c0ffee00")
        screen.click("Save key")
        screen.field("Server URL")
        screen.type(gone)
        screen.click("Save server")
        // An unreachable URL must be refused and leave no server set.
        screen.until("the unreachable server refused") { "The server could not be reached." in it && "No server set." in it }
        screen.field("Server URL")
        screen.type(panel.baseUrl())
        screen.click("Save server")
        screen.until("the server saved") { "Server saved." in it && "Server: ${panel.baseUrl()}" in it }
        screen.click("Open-source licences")
        screen.until("the licences") { "Koin \u2014 Apache License 2.0" in it }
        // The backup has one M3U source with id 7, pointing at the panel's playlist file, and one
        // favourite that belongs to source 7.
        val backup = java.io.File(app.cacheDir, "backup.json").apply {
            writeText("""{"version":1,"sources":[{"id":7,"name":"Home","type":"M3U","url":"${panel.baseUrl()}/files/playlists/channels.m3u"}],"favorites":[{"sourceId":7,"stableKey":"m3u:news","addedAt":5}]}""")
        }
        screen.click("Import a backup")
        // Robolectric records the picker intent instead of launching it, which gives the request
        // code used below.
        val picker = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers the backup file's Uri as if it had been picked, through the activity's result
        // registry under the recorded request code.
        activity.activityResultRegistry.dispatchResult(picker.requestCode, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(backup)))
        screen.until("the backup imported") { "Imported 1 sources and 1 favourites (0 skipped)." in it }
    }

    @Test
    fun aSeriesShowsItsEpisodesAndGuideOpensTheGuideOfALiveChannel() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("zalvolio_tv", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        runBlocking { GlobalKoin.koin!!.koin.get<StreamRepository>().createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) }
        val screen = Robolectric.buildActivity(TvMainActivity::class.java).setup().get().window.decorView
        screen.click("Series")
        screen.click("The Copper Line")
        screen.until("the seasons") { "Season 2" in it && "The Copper Line - S02E01 - Night Service" in it }
        screen.click("Newest first")
        // Season 2 must now come before Season 1; if either is missing, the range check fails.
        screen.until("the seasons newest first") { it.indexOf("Season 2") in 0 until it.indexOf("Season 1") }
        screen.click("The Copper Line - S01E02 - Rainy Rails")
        // Season 1 disappearing means the details screen has gone, and "/ 0:03" is the player's
        // position over a length of three seconds.
        screen.until("the episode in the player") { "Season 1" !in it && it.any { text -> text.contains("/ 0:03") } }
        screen.press(KeyEvent.KEYCODE_BACK)
        screen.press(KeyEvent.KEYCODE_BACK)
        screen.press(KeyEvent.KEYCODE_BACK)
        screen.click("Live TV")
        screen.until("the live channels") { "Harbor News 24" in it }
        // DPAD_DOWN moves focus into the channel list, so the GUIDE key acts on a live channel.
        screen.press(KeyEvent.KEYCODE_DPAD_DOWN)
        screen.press(KeyEvent.KEYCODE_GUIDE)
        screen.until("the guide with the programme on now") { "On now" in it && "Harbor News 24" in it && "Harbor Morning" in it }
        screen.press(KeyEvent.KEYCODE_BACK)
        screen.until("the guide closed") { "On now" !in it && "Live TV" in it }
    }
}
