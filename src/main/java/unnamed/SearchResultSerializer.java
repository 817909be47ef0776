/*
 * Reads and writes SearchResult through DtoSerializer by giving it the twelve API keys, one
 * serializer per key, a constructor call over the decoded values and a field extractor for
 * encoding.
 */
package unnamed;

import java.util.List;

/** SearchResult's serializer in the shape the kotlinx.serialization plugin generates; genre_ids takes SearchResult's own child serializer. */
public final class SearchResultSerializer extends DtoSerializer<SearchResult> {
    public static final SearchResultSerializer INSTANCE = new SearchResultSerializer();

    private SearchResultSerializer() {
        // The four lists line up by index: key i, serializer i, v[i] in the constructor and field
        // i in the extractor. For example, index 9 is genre_ids, decoded by SearchResult's child
        // serializer as a List. Adding or moving a key means changing all four at the same
        // position.
        super("dev.zalvolio.source.tmdb.dto.SearchResult", new String[]{"id", "title", "name", "overview", "vote_average", "poster_path", "backdrop_path", "release_date", "first_air_date", "genre_ids", "original_language", "popularity"},
                new kotlinx.serialization.KSerializer[]{INT, STRING, STRING, STRING, DOUBLE, STRING, STRING, STRING, STRING, (kotlinx.serialization.KSerializer) SearchResult.$childSerializers[9].getValue(), STRING, DOUBLE},
                (seen, v) -> new SearchResult(seen, (Integer) v[0], (String) v[1], (String) v[2], (String) v[3], (Double) v[4], (String) v[5], (String) v[6], (String) v[7], (String) v[8], (List) v[9], (String) v[10], (Double) v[11]),
                dto -> new Object[]{dto.id, dto.title, dto.name, dto.overview, dto.voteAverage, dto.posterPath, dto.backdropPath, dto.releaseDate, dto.firstAirDate, dto.genreIds, dto.originalLanguage, dto.popularity});
    }
}
