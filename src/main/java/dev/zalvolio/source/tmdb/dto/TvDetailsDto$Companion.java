/*
 * serializer() returns the shared TvDetailsDtoSerializer.INSTANCE as a ModelSerializer on every
 * call.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ModelSerializer;
import unnamed.TvDetailsDtoSerializer;

public final class TvDetailsDto$Companion {
    public final ModelSerializer serializer() {
        return TvDetailsDtoSerializer.INSTANCE;
    }
}
