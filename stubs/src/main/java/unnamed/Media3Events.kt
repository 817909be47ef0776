// Stands in for the Media3 listener types PlayerEventHandler and CodecMonitor implement and the
// values they receive, under the compiled names: Player.Listener (ee3: C onCues, D onTracksChanged,
// F onPlayWhenReadyChanged, a onVideoSizeChanged, b onPlayerError, n onRenderedFirstFrame,
// x onPlaybackStateChanged), PlaybackException (b81, j = errorCode) with InvalidResponseCodeException
// in its causes (rt1, l = responseCode), Format (li1), ColorInfo, Timeline and Window (cu4),
// DecoderCounters (ar0), MediaCodecUtil.getDecoderInfos and its exception (zn2, xn2),
// DefaultBandwidthMeter's estimate (cs0), AnalyticsListener (CodecEventListener), EventTime
// (PlaybackEventTime), DecoderReuseEvaluation (DecoderReuseResult) and VideoFrameMetadataListener
// (FrameRenderListener, with TrackFormat for the frame's format).
package unnamed

import android.content.Context
import android.media.MediaFormat
import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.text.CueGroup
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import java.io.IOException

interface ee3 : Player.Listener {
    fun C(event: mn0)
    fun D(tracks: hz4)
    fun F(playWhenReady: Boolean)
    fun a(videoSize: lh5)
    fun b(error: b81)
    fun n()
    fun x(playbackState: Int)

    override fun onCues(cueGroup: CueGroup) = C(mn0(cueGroup))

    override fun onTracksChanged(tracks: Tracks) = D(hz4(tracks))

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = F(playWhenReady)

    override fun onVideoSizeChanged(videoSize: VideoSize) = a(lh5(videoSize))

    override fun onPlayerError(error: PlaybackException) = b(b81(error))

    override fun onRenderedFirstFrame() = n()

    override fun onPlaybackStateChanged(playbackState: Int) = x(playbackState)
}

/** PlaybackException: its causes follow, with InvalidResponseCodeException as rt1. */
class b81(error: PlaybackException) : Exception(error.message, rt1.mirror(error.cause)) {
    @JvmField val j = error.errorCode
}

/** HttpDataSource.InvalidResponseCodeException. */
class rt1(error: HttpDataSource.InvalidResponseCodeException) : IOException(error.message, mirror(error.cause)) {
    @JvmField val l = error.responseCode

    companion object {
        /** The cause as the handler reads it: a response code exception as rt1, anything else as it is. */
        fun mirror(cause: Throwable?): Throwable? =
            if (cause is HttpDataSource.InvalidResponseCodeException) rt1(cause) else cause
    }
}

/** Format, the fields read: bitrate, codecs, container and sample mime types, size, frame rate, pixel ratio, colour, audio channels and rate. */
class li1(format: Format) {
    @JvmField val j = format.bitrate
    @JvmField val k: String? = format.codecs
    @JvmField val n: String? = format.containerMimeType
    @JvmField val o: String? = format.sampleMimeType
    @JvmField val v = format.width
    @JvmField val w = format.height
    @JvmField val z = format.frameRate
    @JvmField val B = format.pixelWidthHeightRatio
    @JvmField val E: Color? = format.colorInfo?.let(::Color)
    @JvmField val G = format.channelCount
    @JvmField val H = format.sampleRate

    /** ColorInfo: c is the colour transfer. */
    class Color(colorInfo: ColorInfo) {
        @JvmField val c = colorInfo.colorTransfer
    }
}

/** Timeline: p isEmpty, m getWindow. */
class cu4(private val timeline: Timeline) {
    fun p() = timeline.isEmpty

    fun m(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        timeline.getWindow(windowIndex, window.window, defaultPositionProjectionUs)
        window.g = window.window.isSeekable
        return window
    }

    /** Timeline.getWindowCount, getWindow into a bu4, getUidOfPeriod, getIndexOfPeriod, getPeriod (WindowCursor). */
    fun o() = timeline.windowCount

    fun n(windowIndex: Int, window: bu4): bu4 {
        timeline.getWindow(windowIndex, window.window)
        window.m = window.window.firstPeriodIndex
        window.n = window.window.lastPeriodIndex
        return window
    }

    fun l(periodIndex: Int): Any = timeline.getUidOfPeriod(periodIndex)

    fun b(uid: Any?): Int = if (uid == null) C.INDEX_UNSET else timeline.getIndexOfPeriod(uid)

    fun f(periodIndex: Int, period: Period, setIds: Boolean): Period {
        timeline.getPeriod(periodIndex, period.period, setIds)
        period.c = period.period.windowIndex
        return period
    }

    /** Timeline.Window: g is isSeekable. */
    class Window {
        @JvmField val window = Timeline.Window()

        @JvmField var g = false
    }

    /** Timeline.Period: c is windowIndex. */
    class Period {
        @JvmField val period = Timeline.Period()

        @JvmField var c = 0
    }
}

/** DecoderCounters: e rendered, f skipped, g dropped (read as longs), i most consecutive dropped, j dropped to keyframe; refreshed from the real counters. */
class ar0(@JvmField val counters: DecoderCounters) {
    @JvmField var e = 0L
    @JvmField var f = 0L
    @JvmField var g = 0L
    @JvmField var i = 0
    @JvmField var j = 0

    fun refresh() {
        counters.ensureUpdated()
        synchronized(this) {
            e = counters.renderedOutputBufferCount.toLong()
            f = counters.skippedOutputBufferCount.toLong()
            g = counters.droppedBufferCount.toLong()
            i = counters.maxConsecutiveDroppedBufferCount
            j = counters.droppedToKeyframeCount
        }
    }
}

/** MediaCodecUtil.getDecoderInfos: each decoder's name (a) and whether it is a software decoder (h, the info panel's flag). */
object zn2 {
    @JvmStatic
    fun e(mimeType: String, secure: Boolean, tunneling: Boolean): List<Info> =
        try {
            MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling).map(::Info)
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            throw xn2(e)
        }

    class Info(info: androidx.media3.exoplayer.mediacodec.MediaCodecInfo) {
        @JvmField val a: String = info.name

        @JvmField val h = info.softwareOnly
    }
}

/** MediaCodecUtil.DecoderQueryException. */
class xn2(cause: Throwable) : Exception(cause)

/** DefaultBandwidthMeter: l is the bitrate estimate when asked. */
class cs0(@JvmField val l: Long) {
    companion object {
        @JvmStatic
        fun f(context: Context) = cs0(DefaultBandwidthMeter.getSingletonInstance(context).bitrateEstimate)
    }
}

/** AnalyticsListener as CodecMonitor listens: video decoder starts, audio decoder starts, video format changes, video codec errors. */
interface CodecEventListener : AnalyticsListener {
    fun recordEvent(session: PlaybackEventTime, state: String, elapsedMs: Long)
    fun onDecoderInitialized(session: PlaybackEventTime, name: String)
    fun onFormatChanged(session: PlaybackEventTime, fmt: TrackFormat, decoder: DecoderReuseResult?)
    fun onError(session: PlaybackEventTime, error: Exception)

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long,
    ) = recordEvent(PlaybackEventTime(eventTime), decoderName, initializationDurationMs)

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long,
    ) = onDecoderInitialized(PlaybackEventTime(eventTime), decoderName)

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) = onFormatChanged(PlaybackEventTime(eventTime), TrackFormat(format), decoderReuseEvaluation?.let(::DecoderReuseResult))

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) =
        onError(PlaybackEventTime(eventTime), videoCodecError)
}

/** VideoFrameMetadataListener: the frame's presentation time, release time in ns, format and codec format. */
interface FrameRenderListener : VideoFrameMetadataListener {
    fun onFrameRendered(index: Long, timestampNs: Long, fmt: TrackFormat, mf: MediaFormat?)

    override fun onVideoFrameAboutToBeRendered(presentationTimeUs: Long, releaseTimeNs: Long, format: Format, mediaFormat: MediaFormat?) =
        onFrameRendered(presentationTimeUs, releaseTimeNs, TrackFormat(format), mediaFormat)
}

class PlaybackEventTime(@JvmField val eventTime: AnalyticsListener.EventTime)

class TrackFormat(@JvmField val format: Format)

/** DecoderReuseEvaluation: result and discard reasons. */
class DecoderReuseResult(evaluation: DecoderReuseEvaluation) {
    @JvmField val result = evaluation.result

    @JvmField val reasons = evaluation.discardReasons
}
