package unnamed

import android.media.MediaPlayer

/** The preview's player, as the timed start reads it: none until one is prepared. */
class MediaPlayerHolder {
    var player: MediaPlayer? = null
}
