/*
 * serializer() returns the shared MovieDetailsDtoSerializer.INSTANCE as a ModelSerializer on every
 * call.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.ModelSerializer;
import unnamed.MovieDetailsDtoSerializer;

public final class MovieDetailsDto$Companion {
    public final ModelSerializer serializer() {
        return MovieDetailsDtoSerializer.INSTANCE;
    }
}
