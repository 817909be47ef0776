/*
 * Starts the manifest's application under ProvidersRunner so WorkManager is set up, then checks
 * that both periodic unique works are scheduled with their intervals. Each worker is then run once
 * as a one-time request against local TMDB and Xtream panel stub servers, and the test checks that
 * it wrote rows to the database. The servers start once per class. After each test, all work is
 * cancelled and the global Koin is closed and cleared. Last, calling onCreate a second time must
 * throw.
 */
package dev.zalvolio.tv

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.feature.sync.CatalogueSyncWorker
import dev.zalvolio.feature.sync.PopularTitlesWorker
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.TmdbServer
import dev.zalvolio.stubs.XtreamPanelServer
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Credentials
import unnamed.DoneResult
import unnamed.GlobalKoin
import unnamed.KoinAlreadyStartedException
import unnamed.SourceType
import unnamed.StreamRepository
import unnamed.TmdbKeyStore
import unnamed.TokenStore

/** The process start as Robolectric runs the manifest's application, and its two periodic jobs run through WorkManager. */
@RunWith(ProvidersRunner::class)
class StartupTest {
    companion object {
        private lateinit var tmdb: TmdbServer
        private lateinit var panel: XtreamPanelServer

        @BeforeClass @JvmStatic
        fun servers() {
            tmdb = TmdbServer.start()
            panel = XtreamPanelServer.start()
            // Set in BeforeClass, so they are in place before the application starts in any test.
            System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
            System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
            DeviceKeyStore.install()
        }

        @AfterClass @JvmStatic
        fun stop() {
            tmdb.stop()
            panel.stop()
        }
    }

    @After
    fun stopApp() {
        // The cancel's result is awaited, so no queued or periodic work carries over into the next
        // test.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        GlobalKoin.koin?.koin?.close()
        GlobalKoin.koin = null
    }

    private fun runOnce(work: WorkManager, worker: Class<out androidx.work.ListenableWorker>) {
        val request = OneTimeWorkRequest.from(worker)
        work.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls until SUCCEEDED, so a worker that ends FAILED keeps looping until the 20-second
        // deadline fails the assertion. Idling the main looper between checks lets tasks posted to
        // the main thread run.
        while (work.getWorkInfoById(request.id).get()!!.state != WorkInfo.State.SUCCEEDED) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun count(db: ZalvolioDatabase, sql: String, arg: Any): Int =
        db.openHelper.readableDatabase.query(sql, arrayOf(arg)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun startSchedulesBothJobsAndTheyRunThroughWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZalvolioTvApplication)
        val work = WorkManager.getInstance(app)
        // single() fails unless exactly one work exists under the unique name.
        fun interval(name: String) = work.getWorkInfosForUniqueWork(name).get().single().periodicityInfo!!.repeatIntervalMillis
        // 4 days is 345,600,000 ms; 40 hours is 144,000,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(4), interval("zalvolio-catalogue-sync"))
        assertEquals(TimeUnit.HOURS.toMillis(40), interval("zalvolio-popular-titles"))

        val root = GlobalKoin.koin!!.scopeRegistry.rootScope
        (root.get(TokenStore::class, null) as TmdbKeyStore).set("c0ffee00c0ffee00c0ffee00c0ffee00")
        runOnce(work, PopularTitlesWorker::class.java)
        val db = root.get(ZalvolioDatabase::class, null) as ZalvolioDatabase
        assertTrue(count(db, "SELECT COUNT(*) FROM popular_titles WHERE kind = ?", "MOVIE") > 0)

        val sources = root.get(StreamRepository::class, null) as StreamRepository
        val id = (runBlocking { sources.createStream("Demo", panel.baseUrl(), SourceType.XTREAM, Credentials("demo", "demo")) } as DoneResult).id
        // Clearing the channels createStream may have stored means any rows counted afterwards
        // were written by the sync worker.
        db.openHelper.writableDatabase.execSQL("DELETE FROM channels WHERE sourceId = ?", arrayOf(id))
        runOnce(work, CatalogueSyncWorker::class.java)
        assertTrue(count(db, "SELECT COUNT(*) FROM channels WHERE sourceId = ?", id) > 0)

        // GlobalKoin still holds the first start's instance here, so a second start throws.
        assertThrows(KoinAlreadyStartedException::class.java) { app.onCreate() }
    }
}
