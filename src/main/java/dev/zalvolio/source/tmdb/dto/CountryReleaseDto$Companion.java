/*
 * serializer() returns the shared CountryReleaseDtoSerializer.INSTANCE as a ModelSerializer on
 * every call.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.CountryReleaseDtoSerializer;
import unnamed.ModelSerializer;

public final class CountryReleaseDto$Companion {
    public final ModelSerializer serializer() {
        return CountryReleaseDtoSerializer.INSTANCE;
    }
}
