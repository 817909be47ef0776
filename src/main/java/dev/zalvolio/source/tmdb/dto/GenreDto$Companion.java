/*
 * serializer() returns the shared GenreDtoSerializer.INSTANCE as a ModelSerializer.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.GenreDtoSerializer;
import unnamed.ModelSerializer;

public final class GenreDto$Companion {
    public final ModelSerializer serializer() {
        return GenreDtoSerializer.INSTANCE;
    }
}
