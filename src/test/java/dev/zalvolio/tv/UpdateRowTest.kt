package dev.zalvolio.tv

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.zalvolio.core.network.update.ReleaseChecker
import dev.zalvolio.stubs.ReleaseFeedServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppUtils
import unnamed.BaseComposeActivity
import unnamed.ComposableLambda
import unnamed.ComposeHostView
import unnamed.PreferenceFlows
import unnamed.UiComposer
import unnamed.UpdateDownloader
import unnamed.UpdateManager
import unnamed.UpdateViewModel
import unnamed.createHttpClient

/** The settings update row (AppUtils.updateSettingsSection): Check now, Download, then Install hands the APK to the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateRowTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun ComposeHostView.click(label: String, then: String): List<String> {
        var view = find(this, label)
        while (!view!!.performClick()) view = view.parent as View
        val deadline = System.currentTimeMillis() + 10_000
        while (texts(this).none { it.startsWith(then) }) {
            assertTrue(texts(this).toString(), System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return texts(this)
    }

    @Test
    fun checkDownloadAndInstall() {
        val feed = ReleaseFeedServer.start("releases-newer.json")
        try {
            System.setProperty("zalvolio.release_feed", feed.latestReleaseUrl())
            val activity = Robolectric.buildActivity(BaseComposeActivity::class.java).setup().get()
            val dir = File(activity.getExternalFilesDir(null), "updates").apply { mkdirs() }
            val model = UpdateViewModel(UpdateManager(ReleaseChecker(createHttpClient()), UpdateDownloader(createHttpClient()), object : PreferenceFlows {}, dir))
            val host = ComposeHostView(activity)
            host.setContent(ComposableLambda(9, { c: Any?, _: Any? -> AppUtils.updateSettingsSection(model, c as UiComposer, 1) }, true))
            activity.setContentView(host)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(texts(host).containsAll(listOf("Check whether a newer version is out.", "Check now")))
            host.click("Check now", "Version 0.35.0 is available.")
            assertTrue(host.click("Download", "Version 0.35.0 is ready").contains("Install"))
            host.click("Install", "Version 0.35.0 is ready")
            val install = shadowOf(activity.application).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "application/vnd.android.package-archive", "content://dev.zalvolio.tv.updates/updates/zalvolio-tv-0.35.0.apk"),
                listOf(install.action, install.type, install.data.toString()))
        } finally {
            feed.stop()
        }
    }
}
