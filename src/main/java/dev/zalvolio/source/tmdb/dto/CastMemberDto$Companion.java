/*
 * serializer() returns the shared CastMemberDtoSerializer.INSTANCE as a ModelSerializer on every
 * call.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.CastMemberDtoSerializer;
import unnamed.ModelSerializer;

public final class CastMemberDto$Companion {
    public final ModelSerializer serializer() {
        return CastMemberDtoSerializer.INSTANCE;
    }
}
