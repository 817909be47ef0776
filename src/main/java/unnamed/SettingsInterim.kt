package unnamed

// Interim: the settings+update helper owns these names (the player settings SettingsFlowLambda's
// kind 8 reads and SuspendTask cases 0 and 1 write). They stand here, with the members the player
// reads and their default entries only, so the player compiles and is tested on its own; the
// integration keeps the settings helper's and deletes this file.

/** The seek step of the player's left and right keys. */
enum class SeekInterval(val stepSeconds: Int) { TEN(10) }

/** A cap on the video bitrate the player selects; null for none. */
enum class MaxBitrate(val bitsPerSecond: Int?) { UNLIMITED(null) }

/** How long the next episode waits before it starts. */
enum class AutoNextDelay { FIVE }

/** The player settings of the active profile. */
data class PlaybackSettings(
    val seek: SeekInterval = SeekInterval.TEN,
    val buffer: BufferMode = BufferMode.BALANCED,
    val bitrate: MaxBitrate = MaxBitrate.UNLIMITED,
    val autoNext: AutoNextDelay = AutoNextDelay.FIVE,
)
