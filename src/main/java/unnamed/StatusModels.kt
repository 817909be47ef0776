package unnamed

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.MutableStateFlow

// What StatusChecker reads and gives: the failed load it is told about, the account check's
// outcome, and the playback log (the settings screen lists its entries).

/** What the account check found: the panel's account state, no check for this kind, or none to be had. */
sealed interface LookupResult {
    data class Found(val outcome: AccountState) : LookupResult

    data object NotFound : LookupResult

    data object Unavailable : LookupResult
}

/** A cached account check and when it was made. */
data class CacheEntry(val value: LookupResult?, val time: Long)

/** How a failed load failed, as the player reported it. */
enum class FetchErrorKind { TIMEOUT, UNREACHABLE, UNSUPPORTED_FORMAT, OTHER }

/**
 * A failed load: its HTTP status, how it failed, whether data came, the engine's error and the
 * retries made. StatusChecker names it FetchResult (the subtitle fetch's result has that name).
 */
data class FailedLoad(
    val statusCode: Int?,
    val errorKind: FetchErrorKind,
    val hasData: Boolean,
    val engineError: String?,
    val retries: Int,
)

/** The diagnosis of a failed playback. */
enum class AccountStatus {
    DEVICE_OFFLINE, SUBSCRIPTION_EXPIRED, ACCOUNT_DISABLED, CREDENTIALS_REJECTED, PROVIDER_DOWN, PROVIDER_BLOCKING,
    CONNECTION_LIMIT, CHANNEL_OFFLINE, FORMAT_UNSUPPORTED, APP_ERROR, UNDETERMINED,
}

/** One playback log entry: the diagnosis, the account outcome, the summary line, the source and when. */
data class StatusEntry(
    val status: AccountStatus,
    val outcome: AccountState?,
    val summary: String,
    val sourceName: String,
    val time: Long,
)

/** The playback log, newest entry first. */
class StatusLog {
    val entries = MutableStateFlow<List<StatusEntry>>(emptyList())
}

/** The HTTP statuses and error kinds the diagnosis reads: a full account, a channel off air, a format the device can't play. */
object StatusRules {
    val connectionLimitCodes: Set<Int> = setOf(403, 429, 509)
    val channelOfflineCodes: Set<Int> = setOf(404, 410)
    val unsupportedFormatErrors: Set<FetchErrorKind> = setOf(FetchErrorKind.UNSUPPORTED_FORMAT)
}

/** Account checks are made only while the device is online. */
class StatusConfig(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isEnabled(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

/**
 * Diagnoses the view model's failed playback and adds it to the playback log: the load as the
 * controller saw it, and the account of the source the title belongs to.
 */
suspend fun StatusChecker.reportFailure(viewModel: PlaybackViewModel): StatusEntry? {
    val controller = viewModel.playerController
    val state = controller.state.value
    val media = state.media ?: return null
    val channel = viewModel.currentSource?.let { viewModel.cache.findChannel(it.id) } ?: return null
    val diagnostics = controller.buildDiagnostics()
    val kind = when (state.error) {
        PlaybackErrorKind.TIMEOUT -> FetchErrorKind.TIMEOUT
        PlaybackErrorKind.UNREACHABLE, PlaybackErrorKind.NETWORK -> FetchErrorKind.UNREACHABLE
        PlaybackErrorKind.UNSUPPORTED_FORMAT, PlaybackErrorKind.DRM_UNSUPPORTED -> FetchErrorKind.UNSUPPORTED_FORMAT
        else -> FetchErrorKind.OTHER
    }
    val result = FailedLoad(diagnostics.httpStatus, kind, diagnostics.bytesLoaded > 0L, diagnostics.errorMessage, state.retryCount)
    val sourceName = source.findRecord(channel.sourceId)?.name ?: ""
    return reportStatus(channel.sourceId, media.url ?: "", sourceName, result)
}
