package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import java.security.DigestOutputStream
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The release feed as SuspendTask kind 20 asks it (ReleaseChecker): an UpdateCheckResult, or COROUTINE_SUSPENDED. */
interface UpdateSource {
    fun check(currentVersion: String, assetPrefix: String, continuation: Any?): Any?
}

/**
 * The app's update: the state the settings row shows (SuspendTask kinds 20 and 21 publish to it),
 * the feed, the APK downloader and the directory the APK goes to.
 */
class UpdateManager(
    @JvmField val checker: UpdateSource,
    @JvmField val downloader: UpdateDownloader,
    @Suppress("UNUSED_PARAMETER") preferenceFlows: PreferenceFlows,
    @JvmField val downloadDir: File,
) {
    /** Holds UpdateState values; typed Any? as SuspendTask publishes to it. */
    @JvmField
    val state: MutableFlow<Any?> = MutableFlows.create(UpdateIdle)
}

/** Downloads an update's APK with the app's client; the file is kept only when its SHA-256 (hex) is the release's checksum. */
class UpdateDownloader(private val client: HttpClient) {
    suspend fun download(url: String, file: File, checksum: String): DownloadResult {
        val digest = MessageDigest.getInstance("SHA-256")
        try {
            val fetched = client.prepareGet(url).execute { response ->
                if (response.status.isSuccess()) {
                    DigestOutputStream(file.outputStream(), digest).use { response.bodyAsChannel().copyTo(it) }
                }
                response.status.isSuccess()
            }
            if (!fetched) return DownloadFailed
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            file.delete()
            return DownloadFailed
        }
        if (!digest.digest().joinToString("") { "%02x".format(it) }.equals(checksum, ignoreCase = true)) {
            file.delete()
            return ChecksumMismatch
        }
        return Downloaded(file)
    }
}

/** Compiled suspend lambdas under one name, by kind: 9 downloads the update (SuspendTask kind 21, on IO). */
class DownloadBlock(
    private val downloader: UpdateDownloader,
    private val checksum: String,
    private val file: File,
    private val url: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : un4(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (u(p2 as Continuation<Any?>, p1) as DownloadBlock).x(Unit)

    override fun u(p1: Continuation<Any?>, p2: Any?): Continuation<Any?> = DownloadBlock(downloader, checksum, file, url, p1, kind)

    override fun x(p1: Any?): Any? {
        CallHelpers.throwOnFailure(p1)
        if (label == 1) return p1
        label = 1
        val download: suspend () -> DownloadResult = { downloader.download(url, file, checksum) }
        return download.startCoroutineUninterceptedOrReturn(this)
    }
}
