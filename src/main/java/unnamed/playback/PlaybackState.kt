package unnamed.playback

import unnamed.MutableStateImpl
import unnamed.ai4

/**
 * The player screen's remembered position state: a resume position still to reach (null when
 * none) and whether the player is buffering. (unnamed.PlaybackState is the engine state of a stats
 * tick, a different thing under the same name.)
 */
class PlaybackState(@JvmField val positionState: MutableStateImpl, @JvmField val bufferingState: ai4)
