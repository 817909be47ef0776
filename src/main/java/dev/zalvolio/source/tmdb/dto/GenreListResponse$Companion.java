/*
 * Hands out GenreListResponseSerializer.INSTANCE, typed as ModelSerializer, each time serializer()
 * is called.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.GenreListResponseSerializer;
import unnamed.ModelSerializer;

public final class GenreListResponse$Companion {
    public final ModelSerializer serializer() {
        return GenreListResponseSerializer.INSTANCE;
    }
}
