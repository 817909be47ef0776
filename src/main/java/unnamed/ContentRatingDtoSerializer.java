package unnamed;

import dev.zalvolio.source.tmdb.dto.ContentRatingDto;

/** ContentRatingDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class ContentRatingDtoSerializer extends DtoSerializer<ContentRatingDto> {
    public static final ContentRatingDtoSerializer INSTANCE = new ContentRatingDtoSerializer();

    private ContentRatingDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.ContentRatingDto", new String[]{"iso_3166_1", "rating"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING},
                (seen, v) -> new ContentRatingDto(seen, (String) v[0], (String) v[1]),
                dto -> new Object[]{dto.country, dto.rating});
    }
}
