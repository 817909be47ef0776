/*
 * Hands out ContentRatingsDtoSerializer.INSTANCE, typed as ModelSerializer, each time serializer()
 * is called.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ContentRatingsDtoSerializer;
import unnamed.ModelSerializer;

public final class ContentRatingsDto$Companion {
    public final ModelSerializer serializer() {
        return ContentRatingsDtoSerializer.INSTANCE;
    }
}
