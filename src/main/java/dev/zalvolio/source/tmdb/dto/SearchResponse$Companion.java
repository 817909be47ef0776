/*
 * serializer() returns the shared SearchResponseSerializer.INSTANCE as a ModelSerializer on every
 * call.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ModelSerializer;
import unnamed.SearchResponseSerializer;

public final class SearchResponse$Companion {
    public final ModelSerializer serializer() {
        return SearchResponseSerializer.INSTANCE;
    }
}
