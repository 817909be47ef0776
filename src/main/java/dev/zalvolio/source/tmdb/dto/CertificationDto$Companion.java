/*
 * Hands out CertificationDtoSerializer.INSTANCE, typed as ModelSerializer, each time serializer()
 * is called.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.CertificationDtoSerializer;
import unnamed.ModelSerializer;

public final class CertificationDto$Companion {
    public final ModelSerializer serializer() {
        return CertificationDtoSerializer.INSTANCE;
    }
}
