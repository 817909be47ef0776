/*
 * Hands out CreatorDtoSerializer.INSTANCE, typed as ModelSerializer, from serializer().
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.CreatorDtoSerializer;
import unnamed.ModelSerializer;

public final class CreatorDto$Companion {
    public final ModelSerializer serializer() {
        return CreatorDtoSerializer.INSTANCE;
    }
}
