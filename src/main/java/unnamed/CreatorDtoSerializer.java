package unnamed;

import dev.zalvolio.source.tmdb.dto.CreatorDto;

/** CreatorDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CreatorDtoSerializer extends DtoSerializer<CreatorDto> {
    public static final CreatorDtoSerializer INSTANCE = new CreatorDtoSerializer();

    private CreatorDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.CreatorDto", new String[]{"name"},
                new kotlinx.serialization.KSerializer[]{STRING},
                (seen, v) -> new CreatorDto(seen, (String) v[0]),
                dto -> new Object[]{dto.name});
    }
}
