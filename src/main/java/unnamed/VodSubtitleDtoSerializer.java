package unnamed;

import dev.zalvolio.source.xtream.dto.VodSubtitleDto;

/** VodSubtitleDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class VodSubtitleDtoSerializer extends DtoSerializer<VodSubtitleDto> {
    public static final VodSubtitleDtoSerializer INSTANCE = new VodSubtitleDtoSerializer();

    private VodSubtitleDtoSerializer() {
        super("dev.zalvolio.source.xtream.dto.VodSubtitleDto", new String[]{"url", "label", "language"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING, STRING},
                (seen, v) -> new VodSubtitleDto(seen, (String) v[0], (String) v[1], (String) v[2]),
                dto -> new Object[]{dto.url, dto.label, dto.language});
    }
}
