package unnamed

/**
 * What the player shows, published by PlaybackController and PlayerEventHandler. The Java callers
 * copy it with a mask: a set bit keeps the state's value for that slot, a clear bit takes the
 * argument. Slot numbers are the comments' numbers.
 */
data class PlayerState(
    @JvmField val status: PlayerStatus = PlayerStatus.IDLE, // 0
    @JvmField val media: MediaItem? = null, // 1
    @JvmField val position: Long = 0L, // 2
    @JvmField val duration: Long = 0L, // 3
    @JvmField val bufferedPosition: Long = 0L, // 4
    @JvmField val seekable: Boolean = false, // 5
    @JvmField val error: PlaybackErrorKind? = null, // 6
    @JvmField val errorMessage: String? = null, // 7
    @JvmField val retryCount: Int = 0, // 8
    @JvmField val subtitlesDisabled: Boolean = false, // 9
    @JvmField val bufferingCount: Int = 0, // 10
    @JvmField val startupDurationMs: Long = 0L, // 11
    @JvmField val audioTracks: List<TrackOption> = emptyList(), // 12
    @JvmField val textTracks: List<TrackOption> = emptyList(), // 13
    @JvmField val videoWidth: Int = 0, // 14
    @JvmField val videoHeight: Int = 0, // 15
    @JvmField val pixelRatio: Float? = null, // 16
    @JvmField val firstFrameRendered: Boolean = false, // 17
) {
    /** The Java callers' form of the all-defaults constructor: the mask has every slot's bit set. */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    /** The video's size once known (PlaybackViewModel's scale logic). */
    val videoSize: androidx.media3.common.VideoSize?
        get() = if (videoWidth > 0 && videoHeight > 0) androidx.media3.common.VideoSize(videoWidth, videoHeight) else null

    /** The stream's pixel aspect ratio, fixed by its format. */
    val fixedAspectRatio: Float? get() = pixelRatio

    /** The shape the video is shown in: width over height, pixel ratio applied. */
    val contentAspectRatio: Float? get() = videoSize?.let { it.width * (pixelRatio ?: 1f) / it.height }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            state: PlayerState, status: PlayerStatus?, media: MediaItem?, position: Long, duration: Long,
            bufferedPosition: Long, seekable: Boolean, error: PlaybackErrorKind?, errorMessage: String?,
            retryCount: Int, subtitlesDisabled: Boolean, bufferingCount: Int, startupDurationMs: Long,
            audioTracks: List<*>?, textTracks: List<*>?, videoWidth: Int, videoHeight: Int, pixelRatio: Float?,
            firstFrameRendered: Boolean, mask: Int,
        ): PlayerState = PlayerState(
            if (mask and 1 != 0) state.status else status!!,
            if (mask and (1 shl 1) != 0) state.media else media,
            if (mask and (1 shl 2) != 0) state.position else position,
            if (mask and (1 shl 3) != 0) state.duration else duration,
            if (mask and (1 shl 4) != 0) state.bufferedPosition else bufferedPosition,
            if (mask and (1 shl 5) != 0) state.seekable else seekable,
            if (mask and (1 shl 6) != 0) state.error else error,
            if (mask and (1 shl 7) != 0) state.errorMessage else errorMessage,
            if (mask and (1 shl 8) != 0) state.retryCount else retryCount,
            if (mask and (1 shl 9) != 0) state.subtitlesDisabled else subtitlesDisabled,
            if (mask and (1 shl 10) != 0) state.bufferingCount else bufferingCount,
            if (mask and (1 shl 11) != 0) state.startupDurationMs else startupDurationMs,
            if (mask and (1 shl 12) != 0) state.audioTracks else audioTracks as List<TrackOption>,
            if (mask and (1 shl 13) != 0) state.textTracks else textTracks as List<TrackOption>,
            if (mask and (1 shl 14) != 0) state.videoWidth else videoWidth,
            if (mask and (1 shl 15) != 0) state.videoHeight else videoHeight,
            if (mask and (1 shl 16) != 0) state.pixelRatio else pixelRatio,
            if (mask and (1 shl 17) != 0) state.firstFrameRendered else firstFrameRendered,
        )

        /** The form the Java callers use: no argument for slots 1, 9 and 17, so their bits must stay set. */
        @JvmStatic
        fun copy(
            state: PlayerState, status: PlayerStatus?, position: Long, duration: Long, bufferedPosition: Long,
            seekable: Boolean, error: PlaybackErrorKind?, errorMessage: String?, retryCount: Int, bufferingCount: Int,
            startupDurationMs: Long, audioTracks: List<*>?, textTracks: List<*>?, videoWidth: Int, videoHeight: Int,
            pixelRatio: Float?, mask: Int,
        ): PlayerState = copy(
            state, status, null, position, duration, bufferedPosition, seekable, error, errorMessage, retryCount,
            false, bufferingCount, startupDurationMs, audioTracks, textTracks, videoWidth, videoHeight, pixelRatio,
            false, mask,
        )
    }
}

enum class PlayerStatus { IDLE, BUFFERING, PLAYING, PAUSED, ENDED, ERROR }
