/*
 * Maps ContentRatingsDto to and from one element, results, a nullable list whose items go through
 * ContentRatingDtoSerializer.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.ContentRatingDto;
import dev.zalvolio.source.tmdb.dto.ContentRatingsDto;

/** ContentRatingsDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class ContentRatingsDtoSerializer extends DtoSerializer<ContentRatingsDto> {
    public static final ContentRatingsDtoSerializer INSTANCE = new ContentRatingsDtoSerializer();

    private ContentRatingsDtoSerializer() {
        // The decoder gets seen and the values in element order, so v[0] is results; the encoder
        // returns results at that same index.
        super("dev.zalvolio.source.tmdb.dto.ContentRatingsDto", new String[]{"results"},
                new kotlinx.serialization.KSerializer[]{nullable(listOf(ContentRatingDtoSerializer.INSTANCE))},
                (seen, v) -> new ContentRatingsDto(seen, (List<ContentRatingDto>) v[0]),
                dto -> new Object[]{dto.results});
    }
}
