/*
 * Maps one film entry from the panel's list, five keys, to VodStreamDto and back.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.VodStreamDto;

/** VodStreamDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class VodStreamDtoSerializer extends DtoSerializer<VodStreamDto> {
    public static final VodStreamDtoSerializer INSTANCE = new VodStreamDtoSerializer();

    private VodStreamDtoSerializer() {
        // stream_id and category_id use TEXT and the others use STRING, but all five values are
        // cast to String. The extractor must keep icon third to match "stream_icon".
        super("dev.zalvolio.source.xtream.dto.VodStreamDto", new String[]{"stream_id", "name", "stream_icon", "category_id", "container_extension"},
                new kotlinx.serialization.KSerializer[]{TEXT, STRING, STRING, TEXT, STRING},
                (seen, v) -> new VodStreamDto(seen, (String) v[0], (String) v[1], (String) v[2], (String) v[3], (String) v[4]),
                dto -> new Object[]{dto.streamId, dto.name, dto.icon, dto.categoryId, dto.containerExtension});
    }
}
