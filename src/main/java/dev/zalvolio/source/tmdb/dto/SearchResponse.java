package dev.zalvolio.source.tmdb.dto;

import java.util.List;

import unnamed.ModelSerializer;
import unnamed.SearchResult;

/** A TMDB result page (search and popular). */
public final class SearchResponse {
    public static final SearchResponse$Companion Companion = new SearchResponse$Companion();

    public final List<SearchResult> results;

    public SearchResponse(int seen, List<SearchResult> results) {
        this.results = results;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<SearchResponse> serializer() {
        return Companion.serializer();
    }
}
