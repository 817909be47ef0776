// Stands in for the Media3 ExoPlayer internals that PlaybackController's compiled builder code
// reaches into, under its invented names: ExoPlayer.Builder (PlayerBuilder), ExoPlayerImpl
// (PlayerEngine, and o81 with the members its callers use), its listener sets (ListenerRegistry,
// AnalyticsHub), internal player handler and messages (MessageHandler, PooledMessage,
// RendererMessage), DefaultRenderersFactory (RendererFactory), DefaultMediaSourceFactory and its
// delegate loader (SourceFactory, SourceFactoryDelegate), DefaultLoadControl (BufferControl),
// DefaultAllocator (AllocatorHolder), DefaultLoadErrorHandlingPolicy (LoadErrorPolicy), the load
// control's target-size key (TrackKind), AudioAttributes (AudioAttrs) and Assertions (Checks).
// Each hands on to the real Media3 1.8 class through its public API. Fields that mirror the
// player's state (o81's S, T, a0 and PlayerEngine's playbackInfo) are refreshed by N() /
// verifyThread(), which the callers always call before reading them, as ExoPlayerImpl's getters do.
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.PsExtractor
import com.google.common.base.Supplier

/** ExoPlayerImpl under the name its callers use: the player itself plus the members the compiled callers use. */
open class o81(@JvmField val player: ExoPlayer, private val sourceFactory: MediaSource.Factory) : ExoPlayer by player {
    /** The video format. */
    @JvmField var S: li1? = null

    /** The audio format. */
    @JvmField var T: li1? = null

    /** The video decoder counters. */
    @JvmField var a0: ar0? = null

    /** The window getWindow fills. */
    @JvmField val a = cu4.Window()

    /** verifyApplicationThread (the player's getters check the thread), refreshing the fields above. */
    open fun N() {
        S = player.videoFormat?.let(::li1)
        T = player.audioFormat?.let(::li1)
        val counters = player.videoDecoderCounters
        a0 = if (counters == null) null else a0?.takeIf { it.counters === counters } ?: ar0(counters)
        a0?.refresh()
    }

    fun B(mediaItemIndex: Int, positionMs: Long) = player.seekTo(mediaItemIndex, positionMs)

    fun h(): Int = player.currentMediaItemIndex

    fun y() = player.prepare()

    fun j(): Long = player.currentPosition

    fun E(seekParameters: SeekParameters?) = player.setSeekParameters(seekParameters)

    fun r(): Any = yu0(player.trackSelectionParameters)

    fun F(parameters: yu0) {
        player.trackSelectionParameters = parameters.parameters
    }

    /** createMediaSources, with the factory the player was built with. */
    fun b(mediaItems: List<*>): ArrayList<MediaSource> =
        mediaItems.mapTo(ArrayList()) { sourceFactory.createMediaSource((it as oo2).item) }

    /** setMediaSourcesInternal; a reset to the default position is asked for with C.TIME_UNSET. */
    fun D(mediaSources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetToDefaultPosition: Boolean) =
        player.setMediaSources(mediaSources, startIndex, startPositionMs)

    fun o(): Boolean = player.playWhenReady

    fun n(): Long = player.duration

    fun l(): cu4 = cu4(player.currentTimeline)

    fun s(): Boolean = player.isPlaying

    fun p(): Int = player.playbackState

    fun d(): Long = player.bufferedPosition

    fun I() = player.stop()
}

/** ExoPlayerImpl as PlaybackController builds and drives it. */
class PlayerEngine(builder: PlayerBuilder) : o81(builder.build(), builder.sourceFactory) {
    @JvmField var released = false

    @JvmField val listeners = ListenerRegistry(this, false)

    @JvmField val analyticsCollector = AnalyticsHub(this)

    @JvmField var audioAttributes: AudioAttrs? = null

    @JvmField val internalPlayer = InternalPlayer(this)

    /** The target of the video frame metadata listener message. */
    @JvmField val videoFrameTarget = Any()

    @JvmField val playbackInfo = PlaybackInfo()

    override fun N() {
        super.N()
        playbackInfo.selectorResult.tracks = Track(player.currentTracks)
    }

    fun verifyThread() = N()

    /** Sends a message to each renderer of the track type; AudioAttrs payloads go as the attributes they hold. */
    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {
        val message = if (payload is AudioAttrs) payload.attributes else payload
        for (index in 0 until player.rendererCount) {
            if (player.getRendererType(index) == trackType) {
                player.createMessage(player.getRenderer(index)).setType(messageType).setPayload(message).send()
            }
        }
    }

    fun createMessage(target: Any): RendererMessage = RendererMessage(this)

    fun getTrackSelectionParams(): TrackSelectionParams = TrackSelectionParams(player.trackSelectionParameters)

    fun setTrackSelectionParams(parameters: yu0) {
        player.trackSelectionParameters = parameters.parameters
    }

    fun getCurrentItemIndex(): Int = player.currentMediaItemIndex

    fun updatePlayWhenReady(changeReason: Int, playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun setMediaItem(mediaItem: oo2) = player.setMediaItem(mediaItem.item)

    override fun release() {
        released = true
        player.release()
    }

    class PlaybackInfo {
        @JvmField val selectorResult = SelectorResult()
    }

    class SelectorResult {
        @JvmField var tracks: Any? = null
    }

    class InternalPlayer(engine: PlayerEngine) {
        @JvmField val handler = MessageHandler(engine)
    }
}

/** ExoPlayer.Builder: its renderers, the suppliers of its media source factory and load control. */
class PlayerBuilder(private val context: Context, private val renderersFactory: RendererFactory) {
    @JvmField var built = false

    @JvmField var mediaSourceFactorySupplier: Supplier<*>? = null

    @JvmField var loadControlSupplier: Supplier<*>? = null

    val sourceFactory: MediaSource.Factory by lazy { (mediaSourceFactorySupplier!!.get() as SourceFactory).build() }

    fun build(): ExoPlayer =
        ExoPlayer.Builder(context, renderersFactory.build())
            .setMediaSourceFactory(sourceFactory)
            .setLoadControl(loadControlSupplier!!.get() as LoadControl)
            .build()
}

/**
 * The player's listener set (listeners) or its analytics collector's (analytics): add, and events queued until
 * flushed. Its statics are a library's global listener list (invented name) that TaskHandler case 11 calls
 * under its lock.
 */
class ListenerRegistry(private val engine: o81, private val analytics: Boolean) {
    companion object {
        @JvmField val lock = Any()
        @JvmField val listeners: MutableList<Any?> = ArrayList()
    }

    private val added = ArrayList<Player.Listener>()
    private val queued = ArrayList<PlaybackListener>()

    fun add(listener: Any) {
        if (analytics) {
            engine.player.addAnalyticsListener(listener as AnalyticsListener)
        } else {
            engine.player.addListener(listener as Player.Listener)
            added += listener
        }
    }

    fun queueEvent(eventFlag: Int, event: PlaybackListener) {
        queued += event
    }

    fun flushEvents() {
        val events = queued.toList()
        queued.clear()
        for (event in events) for (listener in added) event.invoke(listener)
    }
}

/** The player's analytics collector. */
class AnalyticsHub(engine: o81) {
    @JvmField val listeners = ListenerRegistry(engine, true)
}

/** The internal player's handler: message 31 sets the audio attributes (arg1 1: with audio focus handling). */
class MessageHandler(engine: PlayerEngine) {
    @JvmField val handler: Handler = object : Handler(engine.player.applicationLooper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 31) engine.player.setAudioAttributes((msg.obj as AudioAttrs).attributes, msg.arg1 != 0)
        }
    }

    companion object {
        @JvmStatic
        fun obtainPooledMessage() = PooledMessage()
    }
}

/** A pooled handler message. */
class PooledMessage {
    @JvmField var message: Message? = null

    fun sendToTarget() = message!!.sendToTarget()
}

/** A player message; the video frame metadata listener message hands its payload to the player. */
class RendererMessage(private val engine: PlayerEngine) {
    private var type = 0
    private var payload: Any? = null

    fun setType(type: Int) = apply { this.type = type }

    fun setPayload(payload: Any?) = apply { this.payload = payload }

    fun send() = apply {
        if (type == Renderer.MSG_SET_VIDEO_FRAME_METADATA_LISTENER) {
            engine.player.setVideoFrameMetadataListener(payload as VideoFrameMetadataListener)
        }
    }
}

/** DefaultRenderersFactory with its codec selector and decoder fallback. */
class RendererFactory(private val context: Context) {
    @JvmField var codecSelector: MediaCodecSelector? = null

    @JvmField var decoderFallback = false

    fun build(): DefaultRenderersFactory =
        DefaultRenderersFactory(context)
            .setMediaCodecSelector(codecSelector ?: MediaCodecSelector.DEFAULT)
            .setEnableDecoderFallback(decoderFallback)
}

/** DefaultMediaSourceFactory: data source factory, its delegate loader, extractors and load error policy. */
class SourceFactory(dataSourceFactory: DataSourceProvider, private val extractorsFactory: ExtractorsFactory) {
    @JvmField var dataSourceFactory: DataSourceProvider = dataSourceFactory

    @JvmField val delegate = SourceFactoryDelegate(dataSourceFactory)

    private var loadErrorPolicy: LoadErrorPolicy? = null

    fun setLoadErrorPolicy(policy: LoadErrorPolicy) = apply { loadErrorPolicy = policy }

    fun build(): MediaSource.Factory =
        DefaultMediaSourceFactory(delegate.dataSourceFactory, extractorsFactory).also { factory ->
            loadErrorPolicy?.let { factory.setLoadErrorHandlingPolicy(it) }
        }
}

/** DefaultMediaSourceFactory's DelegateFactoryLoader: the data source factory its formats load with. */
class SourceFactoryDelegate(@JvmField var dataSourceFactory: DataSourceProvider) {
    @JvmField val suppliers: Any = HashMap<Any, Any>()

    @JvmField val factories: Any = HashMap<Any, Any>()
}

/** The player's extractors: Media3's defaults, with the app's MpegPsExtractor for program streams. */
class TrackSelectorHolder : ExtractorsFactory {
    private val defaults = DefaultExtractorsFactory()

    override fun createExtractors(): Array<Extractor> = withAppExtractors(defaults.createExtractors())

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        withAppExtractors(defaults.createExtractors(uri, responseHeaders))

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory) =
        apply { defaults.setSubtitleParserFactory(subtitleParserFactory) }

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean) =
        apply { defaults.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled) }

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies: Int) =
        apply { defaults.experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParseWithinGopSampleDependencies) }

    private fun withAppExtractors(extractors: Array<Extractor>): Array<Extractor> =
        Array(extractors.size) { i -> if (extractors[i].underlyingImplementation is PsExtractor) MpegPsExtractor() else extractors[i] }
}

/** DefaultLoadErrorHandlingPolicy with its minimum loadable retry count (-1 for Media3's default). */
class LoadErrorPolicy(minimumLoadableRetryCount: Int) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount)

/** The key of the load control's default target buffer size. */
enum class TrackKind(@JvmField val key: String) { DEFAULT("default") }

/**
 * DefaultLoadControl in the form the app builds it: each duration twice, the prioritize flag and
 * target buffer sizes by kind (the default kind's is the target size).
 */
class BufferControl(
    allocator: AllocatorHolder,
    minBufferMs: Int,
    @Suppress("UNUSED_PARAMETER") minBufferMsAgain: Int,
    maxBufferMs: Int,
    @Suppress("UNUSED_PARAMETER") maxBufferMsAgain: Int,
    bufferForPlaybackMs: Int,
    @Suppress("UNUSED_PARAMETER") bufferForPlaybackMsAgain: Int,
    bufferForPlaybackAfterRebufferMs: Int,
    @Suppress("UNUSED_PARAMETER") bufferForPlaybackAfterRebufferMsAgain: Int,
    prioritizeTimeOverSizeThresholds: Boolean,
    targetBufferBytes: Map<*, *>,
) : DefaultLoadControl(
    allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
    (targetBufferBytes[TrackKind.DEFAULT.key] as Int?) ?: C.LENGTH_UNSET, prioritizeTimeOverSizeThresholds,
    DEFAULT_BACK_BUFFER_DURATION_MS, DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME,
) {
    companion object {
        @JvmStatic
        fun assertGreaterOrEqual(value1: Int, value2: Int, name1: String, name2: String) =
            Assertions.checkArgument(value1 >= value2, "$name1 cannot be less than $name2")
    }
}

/** DefaultAllocator(trimOnReset = true, the default segment size); the argument is the all-defaults mask. */
class AllocatorHolder(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
}

/** AudioAttributes for media of the given content type. */
class AudioAttrs(contentType: Int) {
    @JvmField val attributes: AudioAttributes = AudioAttributes.Builder().setContentType(contentType).build()

    override fun equals(other: Any?) = other is AudioAttrs && other.attributes == attributes

    override fun hashCode() = attributes.hashCode()
}

/** Media3's Assertions. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
