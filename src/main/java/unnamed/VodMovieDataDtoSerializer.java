package unnamed;

import dev.zalvolio.source.xtream.dto.VodMovieDataDto;

/** VodMovieDataDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class VodMovieDataDtoSerializer extends DtoSerializer<VodMovieDataDto> {
    public static final VodMovieDataDtoSerializer INSTANCE = new VodMovieDataDtoSerializer();

    private VodMovieDataDtoSerializer() {
        super("dev.zalvolio.source.xtream.dto.VodMovieDataDto", new String[]{"name"},
                new kotlinx.serialization.KSerializer[]{STRING},
                (seen, v) -> new VodMovieDataDto(seen, (String) v[0]),
                dto -> new Object[]{dto.name});
    }
}
