// Stands in for Media3's MediaItem and its parts under the names the player code builds them with:
// MediaItem (oo2, MediaEntry), ClippingConfiguration and its builder (ClippingSettings,
// ClippingBuilder), LiveConfiguration (LiveConfig, LiveConfigBuilder), LocalConfiguration
// (LocalConfig), MediaMetadata.EMPTY (MediaDetails), RequestMetadata.EMPTY (RequestInfo),
// SubtitleConfiguration (SubtitleConfig, SubtitleConfigBuilder), MimeTypes.normalizeMimeType
// (MimeTypeUtils), Guava's ImmutableList / ImmutableMap (ImmutableItems, gt3, jy1.s, ItemSequence,
// ItemMap) and CueGroup, VideoSize (mn0, lh5). Each builds or holds the real Media3 value.
package unnamed

import android.net.Uri
import androidx.media3.common.text.CueGroup
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.StreamKey
import androidx.media3.common.VideoSize
import androidx.media3.common.MediaItem as Media3Item

/** MediaItem: the real item. */
open class oo2(@JvmField val item: Media3Item)

/** MediaItem built from its parts: id, clipping, local configuration (null without a uri), live configuration, metadata. */
class MediaEntry(
    mediaId: String,
    clipping: ClippingSettings,
    local: LocalConfig?,
    live: LiveConfig,
    metadata: MediaDetails,
    request: RequestInfo,
) : oo2(
    Media3Item.Builder()
        .setMediaId(mediaId)
        .setClippingConfiguration(clipping.configuration)
        .setLiveConfiguration(live.configuration)
        .setMediaMetadata(metadata.metadata)
        .setRequestMetadata(request.metadata)
        .apply {
            if (local != null) {
                setUri(local.uri)
                setMimeType(local.mimeType)
                @Suppress("UNCHECKED_CAST")
                setStreamKeys(local.streamKeys as List<StreamKey>)
                setSubtitleConfigurations(local.subtitles.map { (it as SubtitleConfig).configuration })
                setImageDurationMs(local.imageDurationMs)
            }
        }
        .build(),
) {
    /** Its local configuration (MediaItem.localConfiguration). */
    @JvmField val spec: LocalConfig? = local

    /** The same, as TimelineWindow names it. */
    @JvmField val localConfig: LocalConfig? = local
}

open class ClippingBuilder {
    @JvmField val builder = Media3Item.ClippingConfiguration.Builder()
}

open class ClippingSettings(builder: ClippingBuilder) {
    @JvmField val configuration: Media3Item.ClippingConfiguration = builder.builder.build()
}

class LiveConfigBuilder {
    @JvmField val builder = Media3Item.LiveConfiguration.Builder()
}

class LiveConfig(builder: LiveConfigBuilder) {
    @JvmField val configuration: Media3Item.LiveConfiguration = builder.builder.build()
}

class LocalConfig(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @Suppress("UNUSED_PARAMETER") drmConfiguration: Any?,
    @JvmField val streamKeys: List<*>,
    @JvmField val subtitles: List<*>,
    @JvmField val imageDurationMs: Long,
)

open class MediaDetails(@JvmField val metadata: MediaMetadata) {
    companion object {
        @JvmField val EMPTY = MediaDetails(MediaMetadata.EMPTY)
    }
}

open class RequestInfo(@JvmField val metadata: Media3Item.RequestMetadata) {
    companion object {
        @JvmField val EMPTY = RequestInfo(Media3Item.RequestMetadata.EMPTY)
    }
}

/** SubtitleConfiguration.Builder; the argument is the all-defaults mask. */
class SubtitleConfigBuilder(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField var uri: Uri? = null
    @JvmField var mimeType: String? = null
    @JvmField var language: String? = null
    @JvmField var label: String? = null
    @JvmField var selectionFlags = 0
}

class SubtitleConfig(builder: SubtitleConfigBuilder) {
    @JvmField val configuration: Media3Item.SubtitleConfiguration =
        Media3Item.SubtitleConfiguration.Builder(builder.uri!!)
            .setMimeType(builder.mimeType)
            .setLanguage(builder.language)
            .setLabel(builder.label)
            .setSelectionFlags(builder.selectionFlags)
            .build()
}

object MimeTypeUtils {
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.let(MimeTypes::normalizeMimeType)
}

/** Guava's ImmutableList as the player code reads it. */
interface ItemSequence

open class ImmutableItems(private val items: List<Any?>) : AbstractList<Any?>(), ItemSequence {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField val EMPTY = ImmutableItems(emptyList())

        @JvmStatic
        fun copyOf(items: Collection<*>) = ImmutableItems(items.toList())
    }
}

/** ImmutableList. */
class gt3(items: List<Any?>) : ImmutableItems(items)

/** ImmutableList.of (its holder). */
object jy1 {
    @JvmStatic
    fun s(item: Any?) = gt3(listOf(item))
}

/** Guava's ImmutableMap.of(). */
class ItemMap {
    companion object {
        @JvmField val EMPTY = ItemMap()
    }
}

/** CueGroup: a is the cues. */
class mn0(cueGroup: CueGroup) {
    @JvmField val a = gt3(cueGroup.cues)
}

/** VideoSize: a is the width, b the height. */
class lh5(videoSize: VideoSize) {
    @JvmField val a = videoSize.width

    @JvmField val b = videoSize.height
}
