/*
 * Hands out ReleaseDatesDtoSerializer.INSTANCE, typed as ModelSerializer, each time serializer()
 * is called.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ModelSerializer;
import unnamed.ReleaseDatesDtoSerializer;

public final class ReleaseDatesDto$Companion {
    public final ModelSerializer serializer() {
        return ReleaseDatesDtoSerializer.INSTANCE;
    }
}
