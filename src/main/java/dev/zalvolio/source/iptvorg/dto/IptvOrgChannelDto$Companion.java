/*
 * serializer() returns the shared IptvOrgChannelDtoSerializer.INSTANCE, typed as ModelSerializer,
 * on every call.
 */
package dev.zalvolio.source.iptvorg.dto;

import unnamed.IptvOrgChannelDtoSerializer;
import unnamed.ModelSerializer;

public final class IptvOrgChannelDto$Companion {
    public final ModelSerializer serializer() {
        return IptvOrgChannelDtoSerializer.INSTANCE;
    }
}
