/*
 * Hands out SearchResultSerializer.INSTANCE, typed as ModelSerializer, each time serializer() is
 * called.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ModelSerializer;
import unnamed.SearchResultSerializer;

public final class SearchResult$Companion {
    public final ModelSerializer serializer() {
        return SearchResultSerializer.INSTANCE;
    }
}
