package unnamed

/** ReleaseChecker.check's answer: no newer release, a newer one (checksum: its APK's SHA-256 in hex, if the feed gives it), or why not known. */
sealed interface UpdateCheckResult

data object NoUpdate : UpdateCheckResult

data class ReleaseInfo(val version: String, val downloadUrl: String, val checksum: String?) : UpdateCheckResult

data class CheckFailure(val reason: CheckFailureReason) : UpdateCheckResult

enum class CheckFailureReason { OFFLINE, UNREACHABLE, NO_ASSET, MALFORMED }
