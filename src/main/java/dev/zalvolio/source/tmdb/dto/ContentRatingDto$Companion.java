/*
 * serializer() returns the shared ContentRatingDtoSerializer.INSTANCE as a ModelSerializer on
 * every call.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ContentRatingDtoSerializer;
import unnamed.ModelSerializer;

public final class ContentRatingDto$Companion {
    public final ModelSerializer serializer() {
        return ContentRatingDtoSerializer.INSTANCE;
    }
}
