package dev.zalvolio.core.network.update

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import unnamed.CheckFailure
import unnamed.CheckFailureReason
import unnamed.NoUpdate
import unnamed.ReleaseInfo
import unnamed.UpdateCheckResult

private val feedJson = Json { ignoreUnknownKeys = true }

/**
 * ReleaseChecker.check: the feed's latest release is an update when its tag's version is above
 * currentVersion; its APK is the asset named assetPrefix...".apk". A name that does not resolve
 * means the device is offline, any other failure to get an answer that the feed is unreachable.
 */
internal suspend fun checkLatestRelease(client: HttpClient, feedUrl: String, currentVersion: String, assetPrefix: String): UpdateCheckResult {
    val body = try {
        val response = client.get(feedUrl)
        if (!response.status.isSuccess()) return CheckFailure(CheckFailureReason.UNREACHABLE)
        response.bodyAsText()
    } catch (e: CancellationException) {
        throw e
    } catch (e: UnknownHostException) {
        return CheckFailure(CheckFailureReason.OFFLINE)
    } catch (e: UnresolvedAddressException) {
        return CheckFailure(CheckFailureReason.OFFLINE)
    } catch (e: Exception) {
        return CheckFailure(CheckFailureReason.UNREACHABLE)
    }
    val release = try {
        feedJson.decodeFromString(ReleaseChecker.GitHubRelease.serializer(), body)
    } catch (e: Exception) {
        return CheckFailure(CheckFailureReason.MALFORMED)
    }
    val version = release.tagName?.removePrefix("v") ?: return CheckFailure(CheckFailureReason.MALFORMED)
    val latest = versionNumbers(version) ?: return CheckFailure(CheckFailureReason.MALFORMED)
    val current = versionNumbers(currentVersion) ?: return CheckFailure(CheckFailureReason.MALFORMED)
    if (compareVersions(latest, current) <= 0) return NoUpdate
    val apk = release.assets.firstOrNull { it.name != null && it.name.startsWith(assetPrefix) && it.name.endsWith(".apk") && it.browserDownloadUrl != null }
        ?: return CheckFailure(CheckFailureReason.NO_ASSET)
    return ReleaseInfo(version, apk.browserDownloadUrl, apk.digest?.takeIf { it.startsWith("sha256:") }?.removePrefix("sha256:"))
}

/** "0.35.0" (or "0.36.0-beta.1") gives [0, 35, 0]; null when a part is not a number. */
private fun versionNumbers(version: String): List<Int>? =
    version.substringBefore('-').split('.').map { it.toIntOrNull() ?: return null }

private fun compareVersions(left: List<Int>, right: List<Int>): Int {
    for (i in 0 until maxOf(left.size, right.size)) {
        val difference = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
        if (difference != 0) return difference
    }
    return 0
}
