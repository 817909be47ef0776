/*
 * Composes two settings sections, the version line and two playback log details into one view
 * inside a Robolectric activity. It then reads every TextView text in the tree and clicks rows by
 * their exact text. The view model writes through the same SettingsStore the assertions read, so a
 * click's effect shows up as a stored string read back with slot 0L. Each click is followed by
 * idling the main looper, so the write and the recomposition finish before the next read.
 */
package dev.zalvolio.tv

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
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
import unnamed.ActiveProfileStore
import unnamed.BaseComposeActivity
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.SettingsWidgets
import unnamed.EventDispatcher
import unnamed.ItemScope
import unnamed.PlaybackPrefs
import unnamed.ProfileRepository
import unnamed.SettingsContent
import unnamed.SettingsStore
import unnamed.StateCell
import unnamed.StatusEntry
import unnamed.SettingsViewModel
import unnamed.TmdbKeyStore
import unnamed.TransactionRunner
import unnamed.VersionInfoKt
import unnamed.getStringAt
import unnamed.getStringSetAt
import unnamed.sk1

/** Settings rows: the seek step row lists the steps and a click sets it; a click on a tab hides it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsContentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    private val profiles = ProfileRepository(db.getProfilesDao(), ActiveProfileStore(app),
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))

    @After
    fun close() = db.close()

    @Test
    fun seekStepAndTabRows() {
        val store = SettingsStore(app)
        val model = SettingsViewModel(store, profiles, TmdbKeyStore(app), db)
        // setup() takes the activity through create, start and resume, so setContentView below
        // attaches the host to a live window.
        val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
        val host = ComposeHostView(activity)
        // An ItemScope with no overrides, passed as the first argument each time a section is
        // invoked.
        val scope = object : ItemScope {}
        // The first section gets default PlaybackPrefs, under which ten seconds is the checked
        // seek step, as the assertion below expects.
        host.setContent(ComposableLambda(1, { composer: Any?, _: Any? ->
            SettingsContent(model, StateCell(PlaybackPrefs()), 2).invoke(scope, composer, 0)
            // The second section gets an empty set, under which the Films row shows checked, that
            // is, not hidden.
            SettingsContent(model, StateCell(emptySet<String>()), 1).invoke(scope, composer, 0)
            VersionInfoKt.VersionInfo(0, composer as sk1)
            SettingsWidgets.PlaybackLogDetail(null, composer, 0)
            // A null entry yields the empty-log text, while this entry yields "Home: Too many
            // connections", its fourth argument, a colon and its third.
            SettingsWidgets.PlaybackLogDetail(StatusEntry(AccountStatus.CONNECTION_LIMIT, null, "Too many connections", "Home", 0L), composer, 0)
        }, true))
        activity.setContentView(host)
        idle()
        // Checked choices carry a check mark and a space and unchecked ones three spaces, so "
        // 30 seconds" must be matched with its padding; the whole text list serves as the failure
        // message.
        assertTrue(texts(host).toString(), texts(host).containsAll(listOf("Seek step", "\u2713 10 seconds", "   30 seconds", "\u2713 Films")))

        assertTrue(texts(host).any { it.startsWith("Version ") })
        assertTrue(texts(host).containsAll(listOf("Nothing has been logged yet.", "Home: Too many connections")))

        click(host, "   30 seconds")
        click(host, "\u2713 Films")
        // Clicking 30 seconds stores the enum name "THIRTY"; clicking the checked Films row
        // unchecks it and the hidden set becomes {"VOD"}, the key the Films row writes.
        assertEquals("THIRTY", getStringAt(store, "seek_interval", 0L))
        assertEquals(setOf("VOD"), getStringSetAt(store, "hidden_tabs", 0L))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(root: View, text: String) {
        var view: View? = find(root, text)
        // The matched text view need not hold the click listener, so the walk climbs parents to
        // the first one that has one; if none does, the !! fails the test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /**
     * Depth-first in child order, returning the first TextView whose whole text equals the
     * argument, with no trimming.
     */
    private fun find(v: View, text: String): View? =
        if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()
}
