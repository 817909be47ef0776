// Stands in for the MediaItem.Builder parts the first commit's copy of Media3's Timeline.Window
// (TimelineWindow) builds its placeholder item from, under the names it uses: ClippingConfiguration.Builder
// and ClippingConfiguration (ClipBuilder, ClipSettings), MediaMetadata.EMPTY (EntryMetadata.EMPTY),
// RequestMetadata.EMPTY (RequestMeta.EMPTY) and Guava's empty ImmutableList (ListViews.EMPTY,
// ArrayListView.EMPTY); each is the Media3Items stand-in of the same part.
package unnamed

import androidx.media3.common.MediaMetadata
import androidx.media3.common.MediaItem as Media3Item

class ClipBuilder : ClippingBuilder()

class ClipSettings(builder: ClipBuilder) : ClippingSettings(builder)

class EntryMetadata private constructor() : MediaDetails(MediaMetadata.EMPTY) {
    companion object {
        @JvmField val EMPTY = EntryMetadata()
    }
}

class RequestMeta private constructor() : RequestInfo(Media3Item.RequestMetadata.EMPTY) {
    companion object {
        @JvmField val EMPTY = RequestMeta()
    }
}

interface ListView

object ListViews {
    @JvmField val EMPTY: ListView = ArrayListView.EMPTY
}

class ArrayListView private constructor() : ImmutableItems(emptyList()), ListView {
    companion object {
        @JvmField val EMPTY = ArrayListView()
    }
}
