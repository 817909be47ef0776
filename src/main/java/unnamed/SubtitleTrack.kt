package unnamed

// The same shape as the repositories' SubtitleTrack (XtreamModels.kt on their branch); the Java
// player reads its fields, hence @JvmField. Keep one of the two when both branches meet.

enum class SubtitleSource { PROVIDER, PICKED }

typealias SubtitleOrigin = SubtitleSource

/** A subtitle a title offers; mimeType is the format's. */
data class SubtitleTrack(
    @JvmField val url: String,
    @JvmField val label: String?,
    @JvmField val mimeType: String,
    @JvmField val language: String?,
    @JvmField val source: SubtitleSource,
    @JvmField val autoSelect: Boolean,
)
