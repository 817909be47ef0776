/*
 * Maps EpgListingDto to four keyed elements for the shared DtoSerializer: two strings, then two
 * longs. It builds the DTO's constructor from them in key order and encodes them back from its
 * fields in that same order.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.EpgListingDto;

/** EpgListingDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class EpgListingDtoSerializer extends DtoSerializer<EpgListingDto> {
    public static final EpgListingDtoSerializer INSTANCE = new EpgListingDtoSerializer();

    private EpgListingDtoSerializer() {
        // Keys, serializers and values match by index, so start_timestamp fills start and
        // stop_timestamp fills end.
        super("dev.zalvolio.source.xtream.dto.EpgListingDto", new String[]{"title", "description", "start_timestamp", "stop_timestamp"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING, LONG, LONG},
                (seen, v) -> new EpgListingDto(seen, (String) v[0], (String) v[1], (Long) v[2], (Long) v[3]),
                dto -> new Object[]{dto.title, dto.description, dto.start, dto.end});
    }
}
