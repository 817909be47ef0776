/*
 * Exercises SettingsViewModel on a real SettingsStore, TmdbKeyStore and profile repository over an
 * in-memory database. Settings are stored per profile id, so the persistence test first creates
 * and selects a profile and waits until the repository reports it active before building the
 * model. The model's writes finish asynchronously, so tests idle the main looper, or call settle
 * on a returned Job, before reading. A restart is a new store over the same application context.
 */
package dev.zalvolio.tv

import android.os.Looper
import androidx.room.Room
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.source.xtream.dto.CategoryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActiveProfileStore
import unnamed.CommonUtils
import unnamed.CoroutineTask
import unnamed.EventDispatcher
import unnamed.MediaKind
import unnamed.ProfileRepository
import unnamed.SeekInterval
import unnamed.SettingsStore
import unnamed.StreamType
import unnamed.SettingsViewModel
import unnamed.TmdbKeyStore
import unnamed.TransactionRunner
import unnamed.transactionSuspend

/** The settings view model: a row's setting is kept for the active profile across a restart; the TMDB key is saved trimmed and cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ZalvolioDatabase::class.java).build()
    /**
     * Kept as a field so the test can select a profile directly.
     */
    private val profileStore = ActiveProfileStore(app)
    private val profiles = ProfileRepository(db.getProfilesDao(), profileStore,
        EventDispatcher(db.getFeedRowsDao(), db.getTitleOpinionsDao(), emptyList()), TransactionRunner(db))

    @After
    fun close() = db.close()

    @Test
    fun settingsAndTmdbKeyPersist() {
        val profile = runBlocking {
            val created = profiles.createProfile("Ada", "fox")!!
            profileStore.select(created.id)
            // The selection reaches activeId asynchronously; it is polled every 10 ms, and
            // withTimeout fails the test after 5 s.
            withTimeout(5_000) { while (profiles.activeId() != created.id) delay(10) }
            created
        }
        // Built only after the profile is active, so its writes land under profile.id.
        val model = SettingsViewModel(SettingsStore(app), profiles, TmdbKeyStore(app), db)
        model.setSeekInterval(SeekInterval.THIRTY)
        model.setChannelLogosEnabled(false)
        model.saveTmdbKey("  k-123 ")
        shadowOf(Looper.getMainLooper()).idle()

        val restarted = SettingsStore(app)
        assertEquals("THIRTY", CommonUtils.getStringAt(restarted, "seek_interval", profile.id))
        // Slot 0L stays empty, showing the value was written only under the profile's id.
        assertNull(CommonUtils.getStringAt(restarted, "seek_interval", 0L))
        assertEquals(false, CommonUtils.getBooleanAt(restarted, "channel_logos_enabled", profile.id))
        assertEquals("k-123", TmdbKeyStore(app).settings.apiKey.value)

        model.clearTmdbKey()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing leaves no key at all, not an empty one.
        assertNull(TmdbKeyStore(app).settings.apiKey.value)
    }

    /** CoroutineTask op 13 on the view model: the category is renamed under the kind the editor shows. */
    @Test
    fun categoryRenamedUnderSelectedKind() {
        val model = SettingsViewModel(SettingsStore(app), profiles, TmdbKeyStore(app), db)
        // The rename's stored kind follows this selection, SERIES here.
        model.selectCategoryKind(MediaKind.SERIES)
        val task = CoroutineTask(model, CategoryDto(0, "Drama", "Drama"), "Dramas", null)
        runBlocking { async(block = task as suspend CoroutineScope.() -> Any?).await() }

        val row = runBlocking {
            // Reads the first matching row as "kind|customName".
            transactionSuspend(db, true, false) { connection ->
                connection.prepare("SELECT kind, customName FROM category_overrides WHERE originalTitle = 'Drama'").use { it.step(); it.getText(0) + "|" + it.getText(1) }
            }
        }
        assertEquals("SERIES|Dramas", row)
    }

    /**
     * Alternates draining the main looper with 10 ms sleeps until the job completes, so that work
     * the job posts to the looper gets to run.
     */
    private fun Job.settle() {
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A blank profile name is refused: nothing is stored and the model says so. */
    @Test
    fun blankProfileNameRefused() {
        val model = SettingsViewModel(SettingsStore(app), profiles, TmdbKeyStore(app), db)
        model.createProfile("   ").settle()
        assertTrue(model.profileRefused.value)
        // The first emission of the profile list is empty, so no row was written.
        assertEquals(emptyList<Any>(), runBlocking { profiles.profilesQuery.first() })
    }

    /** A category hidden in settings leaves the catalogue of the active profile. */
    @Test
    fun hiddenCategoryLeavesTheCatalogue() {
        // Installed before the fixture is built.
        DeviceKeyStore.install()
        val world = CatalogueFixture(app)
        try {
            world.addDemo()
            val model = SettingsViewModel(SettingsStore(app), world.profiles, TmdbKeyStore(app), world.db)
            model.setCategoryHidden(CategoryDto(0, "Sports", "Sports"), true).settle()
            // Collects the group titles of the first LIVE channel list emitted for the fixture's
            // first source.
            val groups = runBlocking { world.media.observeChannels(world.sources.listIds().first(), StreamType.LIVE).first() }
                .map { it.entity.groupTitle }.toSet()
            // News staying present shows that only the hidden group left, not the whole catalogue.
            assertTrue(groups.toString(), "News" in groups && "Sports" !in groups)
        } finally {
            // The fixture is closed even when an assertion fails.
            world.close()
        }
    }
}
