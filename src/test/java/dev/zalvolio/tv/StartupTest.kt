package dev.zalvolio.tv

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.feature.sync.PopularTitlesWorker
import dev.zalvolio.stubs.DeviceKeyStore
import dev.zalvolio.stubs.TmdbServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GlobalKoin
import unnamed.TmdbKeyStore
import unnamed.TokenStore

/** The process start as Robolectric runs the manifest's application, and a periodic job through WorkManager. */
@RunWith(ProvidersRunner::class)
class StartupTest {
    companion object {
        private lateinit var tmdb: TmdbServer

        @BeforeClass @JvmStatic
        fun servers() {
            tmdb = TmdbServer.start()
            System.setProperty("zalvolio.tmdb_api", tmdb.baseUrl() + "/3")
            System.setProperty("zalvolio.tmdb_images", tmdb.baseUrl() + "/t/p/")
            DeviceKeyStore.install()
        }

        @AfterClass @JvmStatic
        fun stop() = tmdb.stop()
    }

    @After
    fun stopApp() {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        GlobalKoin.koin?.koin?.close()
        GlobalKoin.koin = null
    }

    @Test
    fun startSchedulesBothJobsAndPopularTitlesRunThroughWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZalvolioTvApplication)
        val work = WorkManager.getInstance(app)
        fun interval(name: String) = work.getWorkInfosForUniqueWork(name).get().single().periodicityInfo!!.repeatIntervalMillis
        assertEquals(TimeUnit.DAYS.toMillis(4), interval("zalvolio-catalogue-sync"))
        assertEquals(TimeUnit.HOURS.toMillis(40), interval("zalvolio-popular-titles"))

        val root = GlobalKoin.koin!!.scopeRegistry.rootScope
        (root.get(TokenStore::class, null) as TmdbKeyStore).set("c0ffee00c0ffee00c0ffee00c0ffee00")
        val request = OneTimeWorkRequest.from(PopularTitlesWorker::class.java)
        work.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 20_000
        while (work.getWorkInfoById(request.id).get()!!.state != WorkInfo.State.SUCCEEDED) {
            assertTrue(System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val db = root.get(ZalvolioDatabase::class, null) as ZalvolioDatabase
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM popular_titles WHERE kind = ?", arrayOf("MOVIE")).use {
            it.moveToFirst()
            assertTrue(it.getInt(0) > 0)
        }
    }
}
