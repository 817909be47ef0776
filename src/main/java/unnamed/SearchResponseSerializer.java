package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.SearchResponse;

/** SearchResponse's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class SearchResponseSerializer extends DtoSerializer<SearchResponse> {
    public static final SearchResponseSerializer INSTANCE = new SearchResponseSerializer();

    private SearchResponseSerializer() {
        super("dev.zalvolio.source.tmdb.dto.SearchResponse", new String[]{"results"},
                new kotlinx.serialization.KSerializer[]{nullable(listOf(SearchResultSerializer.INSTANCE))},
                (seen, v) -> new SearchResponse(seen, (List<SearchResult>) v[0]),
                dto -> new Object[]{dto.results});
    }
}
