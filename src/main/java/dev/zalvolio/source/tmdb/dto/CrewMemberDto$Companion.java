/*
 * Hands out CrewMemberDtoSerializer.INSTANCE, typed as ModelSerializer, each time serializer() is
 * called.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.CrewMemberDtoSerializer;
import unnamed.ModelSerializer;

public final class CrewMemberDto$Companion {
    public final ModelSerializer serializer() {
        return CrewMemberDtoSerializer.INSTANCE;
    }
}
