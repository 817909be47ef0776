/*
 * Serializes TMDB's TV details through eleven keys, each paired with the element serializer at the
 * same index. A factory builds the DTO from the decoded values and the seen value DtoSerializer
 * hands it, and an extractor lays a DTO's fields out in that same order for encoding.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.ContentRatingsDto;
import dev.zalvolio.source.tmdb.dto.CreatorDto;
import dev.zalvolio.source.tmdb.dto.CreditsDto;
import dev.zalvolio.source.tmdb.dto.GenreDto;
import dev.zalvolio.source.tmdb.dto.TvDetailsDto;

/** TvDetailsDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class TvDetailsDtoSerializer extends DtoSerializer<TvDetailsDto> {
    public static final TvDetailsDtoSerializer INSTANCE = new TvDetailsDtoSerializer();

    private TvDetailsDtoSerializer() {
        // The key array, the serializer array, the factory's casts and the extractor's fields
        // share one index order; moving or adding a key means changing all four together.
        super("dev.zalvolio.source.tmdb.dto.TvDetailsDto", new String[]{"name", "genres", "content_ratings", "vote_average", "created_by", "credits", "poster_path", "backdrop_path", "first_air_date", "overview", "popularity"},
                new kotlinx.serialization.KSerializer[]{STRING, listOf(GenreDtoSerializer.INSTANCE), nullable(ContentRatingsDtoSerializer.INSTANCE), DOUBLE, listOf(CreatorDtoSerializer.INSTANCE), nullable(CreditsDtoSerializer.INSTANCE), STRING, STRING, STRING, STRING, DOUBLE},
                (seen, v) -> new TvDetailsDto(seen, (String) v[0], (List<GenreDto>) v[1], (ContentRatingsDto) v[2], (Double) v[3], (List<CreatorDto>) v[4], (CreditsDto) v[5], (String) v[6], (String) v[7], (String) v[8], (String) v[9], (Double) v[10]),
                dto -> new Object[]{dto.name, dto.genres, dto.contentRatings, dto.voteAverage, dto.createdBy, dto.credits, dto.posterPath, dto.backdropPath, dto.firstAirDate, dto.overview, dto.popularity});
    }
}
