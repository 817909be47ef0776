package dev.zalvolio.tv

import android.os.Looper
import dev.zalvolio.core.network.update.ReleaseChecker
import dev.zalvolio.stubs.ReleaseFeedServer
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PreferenceFlows
import unnamed.UpdateAvailable
import unnamed.UpdateCurrent
import unnamed.UpdateDownloader
import unnamed.UpdateError
import unnamed.UpdateFailed
import unnamed.UpdateManager
import unnamed.UpdateReady
import unnamed.UpdateViewModel
import unnamed.createHttpClient

/** The settings update row's model against the stand-in release feed: check, then download with the checksum. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateViewModelTest {
    private val dir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "updates").apply { mkdirs() }

    private fun model(feed: ReleaseFeedServer): UpdateViewModel {
        System.setProperty("zalvolio.release_feed", feed.latestReleaseUrl())
        val manager = UpdateManager(ReleaseChecker(createHttpClient()), UpdateDownloader(createHttpClient()), object : PreferenceFlows {}, dir)
        return UpdateViewModel(manager)
    }

    private fun settle(model: UpdateViewModel, action: () -> Unit): Any? {
        action()
        val first = model.state.value
        val deadline = System.currentTimeMillis() + 10_000
        while (model.state.value == first && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.state.value
    }

    private fun <T> withFeed(dataSet: String, block: (UpdateViewModel) -> T): T {
        val feed = ReleaseFeedServer.start(dataSet)
        try {
            return block(model(feed))
        } finally {
            feed.stop()
        }
    }

    @Test
    fun newerReleaseIsDownloadedAndReady() = withFeed("releases-newer.json") { model ->
        assertEquals("0.35.0", (settle(model) { model.check() } as UpdateAvailable).version)
        val ready = settle(model) { model.download() } as UpdateReady
        val apk = javaClass.getResourceAsStream("/stubs/releases/zalvolio-tv.apk")!!.use { it.readBytes() }
        assertEquals(listOf("0.35.0", File(dir, "zalvolio-tv-0.35.0.apk")), listOf(ready.version, ready.file))
        assertArrayEquals(apk, ready.file.readBytes())
    }

    @Test
    fun currentBadDigestNoDigestAndUnreachable() {
        withFeed("releases-current.json") { model -> assertEquals(UpdateCurrent, settle(model) { model.check() }) }
        withFeed("releases-bad-digest.json") { model ->
            settle(model) { model.check() }
            assertEquals(UpdateFailed(UpdateError.CHECKSUM), settle(model) { model.download() })
            assertFalse(File(dir, "zalvolio-tv-0.35.0.apk").exists())
        }
        withFeed("releases-no-digest.json") { model ->
            settle(model) { model.check() }
            assertEquals(UpdateFailed(UpdateError.NO_CHECKSUM), settle(model) { model.download() })
        }
        val stopped = ReleaseFeedServer.start("releases-newer.json")
        val model = model(stopped)
        stopped.stop()
        assertEquals(UpdateFailed(UpdateError.UNREACHABLE), settle(model) { model.check() })
    }
}
