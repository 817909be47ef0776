/*
 * Checks ReleaseChecker against a local release feed server, starting a new server for each data
 * set. The feed URL reaches the checker through a system property. check() hands the
 * callback-style check its continuation through suspendCoroutineUninterceptedOrReturn and always
 * stops the server in finally. The test compares the results for a newer release, the current
 * release and a release without an APK.
 */
package dev.zalvolio.tv

import dev.zalvolio.core.network.update.ReleaseChecker
import dev.zalvolio.stubs.ReleaseFeedServer
import java.security.MessageDigest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CheckFailure
import unnamed.CheckFailureReason
import unnamed.NoUpdate
import unnamed.ReleaseInfo
import unnamed.UpdateCheckResult
import unnamed.createHttpClient

/** ReleaseChecker.check as SuspendTask calls it, against the stand-in release feed's data sets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReleaseCheckerTest {
    /**
     * The installed version is given as 0.34.1 and the asset name prefix as zalvolio-tv-. Whatever
     * check returns, a result or the suspension marker, is returned as is.
     */
    private suspend fun check(dataSet: String): UpdateCheckResult {
        val feed = ReleaseFeedServer.start(dataSet)
        System.setProperty("zalvolio.release_feed", feed.latestReleaseUrl())
        val checker = ReleaseChecker(createHttpClient())
        try {
            return suspendCoroutineUninterceptedOrReturn<UpdateCheckResult> { checker.check("0.34.1", "zalvolio-tv-", it) }
        } finally {
            feed.stop()
        }
    }

    @Test
    fun newerReleaseSameReleaseAndReleaseWithoutApk() = runBlocking {
        val update = check("releases-newer.json") as ReleaseInfo
        val apk = javaClass.getResourceAsStream("/stubs/releases/zalvolio-tv.apk")!!.use { it.readBytes() }
        // The expected checksum is the lowercase hex SHA-256 of the bundled APK, two digits per
        // byte.
        val sha256 = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        assertEquals(listOf("0.35.0", sha256), listOf(update.version, update.checksum))
        assertEquals(true, update.downloadUrl.endsWith("/releases/download/v0.35.0/zalvolio-tv-0.35.0.apk"))
        // A feed at the same version gives NoUpdate; a release with no APK asset fails with
        // NO_ASSET.
        assertEquals(NoUpdate, check("releases-current.json"))
        assertEquals(CheckFailure(CheckFailureReason.NO_ASSET), check("releases-no-apk.json"))
    }
}
