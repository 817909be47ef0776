/*
 * Maps MovieDetailsDto to and from eleven keyed elements through the single INSTANCE.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.CreditsDto;
import dev.zalvolio.source.tmdb.dto.GenreDto;
import dev.zalvolio.source.tmdb.dto.MovieDetailsDto;

/** MovieDetailsDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class MovieDetailsDtoSerializer extends DtoSerializer<MovieDetailsDto> {
    public static final MovieDetailsDtoSerializer INSTANCE = new MovieDetailsDtoSerializer();

    private MovieDetailsDtoSerializer() {
        // Keys, serializers, the v indices and the getter order must stay aligned: runtime is
        // index 8, read with INT and cast to Integer, so moving one entry alone mislabels fields
        // or throws on the cast. Only release_dates and credits use nullable serializers, genres
        // is a list of GenreDto, and vote_average and popularity use DOUBLE.
        super("dev.zalvolio.source.tmdb.dto.MovieDetailsDto", new String[]{"title", "genres", "release_dates", "vote_average", "credits", "poster_path", "backdrop_path", "release_date", "runtime", "overview", "popularity"},
                new kotlinx.serialization.KSerializer[]{STRING, listOf(GenreDtoSerializer.INSTANCE), nullable(ReleaseDatesDtoSerializer.INSTANCE), DOUBLE, nullable(CreditsDtoSerializer.INSTANCE), STRING, STRING, STRING, INT, STRING, DOUBLE},
                (seen, v) -> new MovieDetailsDto(seen, (String) v[0], (List<GenreDto>) v[1], (ReleaseDatesDto) v[2], (Double) v[3], (CreditsDto) v[4], (String) v[5], (String) v[6], (String) v[7], (Integer) v[8], (String) v[9], (Double) v[10]),
                dto -> new Object[]{dto.title, dto.genres, dto.releaseDates, dto.voteAverage, dto.credits, dto.posterPath, dto.backdropPath, dto.releaseDate, dto.runtime, dto.overview, dto.popularity});
    }
}
