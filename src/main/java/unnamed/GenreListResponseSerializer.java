/*
 * Maps GenreListResponse to a single genres element for the shared DtoSerializer, built into and
 * read back from the DTO's genres field.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.GenreDto;
import dev.zalvolio.source.tmdb.dto.GenreListResponse;

/** GenreListResponse's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class GenreListResponseSerializer extends DtoSerializer<GenreListResponse> {
    public static final GenreListResponseSerializer INSTANCE = new GenreListResponseSerializer();

    private GenreListResponseSerializer() {
        // The list serializer is wrapped in nullable, so the genres key may carry null and the DTO
        // then receives a null list.
        super("dev.zalvolio.source.tmdb.dto.GenreListResponse", new String[]{"genres"},
                new kotlinx.serialization.KSerializer[]{nullable(listOf(GenreDtoSerializer.INSTANCE))},
                (seen, v) -> new GenreListResponse(seen, (List<GenreDto>) v[0]),
                dto -> new Object[]{dto.genres});
    }
}
