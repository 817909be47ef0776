package unnamed

import java.io.File

/** What the settings update row shows (AppUtils.updateSettingsSection), as UpdateManager publishes it. */
sealed interface UpdateState

data object UpdateIdle : UpdateState

data object UpdateChecking : UpdateState

data object UpdateCurrent : UpdateState

/** SuspendTask kind 20's name for the current-version state. */
typealias UpToDate = UpdateCurrent

data class UpdateAvailable(@JvmField val version: String, @JvmField val release: ReleaseInfo) : UpdateState

/** progress: percent of the APK downloaded. */
data class UpdateDownloading(@JvmField val progress: Int) : UpdateState

data class UpdateReady(@JvmField val file: File, @JvmField val version: String) : UpdateState

data class UpdateFailed(@JvmField val reason: UpdateError) : UpdateState

/** In the order the update row maps them to its messages. */
enum class UpdateError { OFFLINE, UNREACHABLE, NO_ASSET, MALFORMED, CHECKSUM, NO_CHECKSUM, INSTALLER_REFUSED }

/** UpdateDownloader's answer; ChecksumMissing is SuspendTask kind 21's own, for a release without a checksum. */
sealed interface DownloadResult

data class Downloaded(@JvmField val file: File) : DownloadResult

data object ChecksumMismatch : DownloadResult

data object ChecksumMissing : DownloadResult

data object DownloadFailed : DownloadResult
