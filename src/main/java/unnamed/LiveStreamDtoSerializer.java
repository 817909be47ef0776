/*
 * Maps LiveStreamDto to and from five keyed elements through one shared instance; the private
 * constructor leaves INSTANCE as the only one.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.LiveStreamDto;

/** LiveStreamDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class LiveStreamDtoSerializer extends DtoSerializer<LiveStreamDto> {
    public static final LiveStreamDtoSerializer INSTANCE = new LiveStreamDtoSerializer();

    private LiveStreamDtoSerializer() {
        // The four arrays line up by index: stream_id is element 0, read with TEXT, built from
        // v[0] and written from streamId.
        super("dev.zalvolio.source.xtream.dto.LiveStreamDto", new String[]{"stream_id", "name", "stream_icon", "epg_channel_id", "category_id"},
                new kotlinx.serialization.KSerializer[]{TEXT, STRING, STRING, STRING, TEXT},
                (seen, v) -> new LiveStreamDto(seen, (String) v[0], (String) v[1], (String) v[2], (String) v[3], (String) v[4]),
                dto -> new Object[]{dto.streamId, dto.name, dto.icon, dto.epgChannelId, dto.categoryId});
    }
}
