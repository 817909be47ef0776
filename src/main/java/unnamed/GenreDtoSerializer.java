package unnamed;

import dev.zalvolio.source.tmdb.dto.GenreDto;

/** GenreDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class GenreDtoSerializer extends DtoSerializer<GenreDto> {
    public static final GenreDtoSerializer INSTANCE = new GenreDtoSerializer();

    private GenreDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.GenreDto", new String[]{"id", "name"},
                new kotlinx.serialization.KSerializer[]{INT, STRING},
                (seen, v) -> new GenreDto(seen, (Integer) v[0], (String) v[1]),
                dto -> new Object[]{dto.id, dto.name});
    }
}
