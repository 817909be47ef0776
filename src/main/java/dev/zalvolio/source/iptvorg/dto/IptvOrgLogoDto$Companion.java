/*
 * Hands out IptvOrgLogoDtoSerializer.INSTANCE, typed as ModelSerializer, each time serializer() is
 * called.
 */
package dev.zalvolio.source.iptvorg.dto;

import unnamed.IptvOrgLogoDtoSerializer;
import unnamed.ModelSerializer;

public final class IptvOrgLogoDto$Companion {
    public final ModelSerializer serializer() {
        return IptvOrgLogoDtoSerializer.INSTANCE;
    }
}
