package unnamed;

import dev.zalvolio.source.xtream.dto.SeasonDto;

/** SeasonDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class SeasonDtoSerializer extends DtoSerializer<SeasonDto> {
    public static final SeasonDtoSerializer INSTANCE = new SeasonDtoSerializer();

    private SeasonDtoSerializer() {
        super("dev.zalvolio.source.xtream.dto.SeasonDto", new String[]{"season_number", "name"},
                new kotlinx.serialization.KSerializer[]{INT, STRING},
                (seen, v) -> new SeasonDto(seen, (Integer) v[0], (String) v[1]),
                dto -> new Object[]{dto.seasonNumber, dto.name});
    }
}
