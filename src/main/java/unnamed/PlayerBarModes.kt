package unnamed

// What the player screen's BACK (StateEffect) decides between: a status message to dismiss, the
// open track menu to close, the controls to hide, or else the player to close.

/** A message the player shows over the video until BACK dismisses it. */
data class StatusInfo(@JvmField val text: String)

sealed interface BarMode

object StatusMode : BarMode

object ExpandedMode : BarMode

object PrimaryMode : BarMode

object FallbackMode : BarMode
