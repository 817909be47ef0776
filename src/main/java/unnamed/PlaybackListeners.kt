package unnamed

import android.os.SystemClock
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

/**
 * Two compiled lambdas under one name: kind 19 is the controller's decoder selector (the platform's
 * decoders in Media3's order), kind 10 the audio-attributes-changed event for the engine's listeners.
 */
class PlaybackListener(private val kind: Int, private val captured: Any) : MediaCodecSelector {
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean,
    ): List<MediaCodecInfo> =
        MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)

    fun invoke(listener: Player.Listener) = listener.onAudioAttributesChanged((captured as AudioAttrs).attributes)
}

/** Tells the controller what its data sources load: the url, the bytes so far and when data last came. */
class PlayerFactoryListener(private val controller: PlaybackController) : TransferListener {
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {}

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        controller.currentUrl = dataSpec.uri.toString()
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        controller.lastPositionMs.addAndGet(bytesTransferred.toLong())
        controller.durationMs.set(SystemClock.uptimeMillis())
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {}
}
