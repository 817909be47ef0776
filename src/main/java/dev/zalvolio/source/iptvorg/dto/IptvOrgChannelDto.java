package dev.zalvolio.source.iptvorg.dto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ModelSerializer;

/** An iptv-org channel (channels.json). */
public final class IptvOrgChannelDto {
    public static final IptvOrgChannelDto$Companion Companion = new IptvOrgChannelDto$Companion();

    public final String id;
    public final String name;
    public final List<String> altNames;
    public final String logo;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public IptvOrgChannelDto(int seen, String id, String name, List<String> altNames, String logo) {
        this.id = (seen & 1) == 0 ? "" : id;
        this.name = (seen & 2) == 0 ? "" : name;
        this.altNames = (seen & 4) == 0 ? CollectionsKt.emptyList() : altNames;
        this.logo = logo;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<IptvOrgChannelDto> serializer() {
        return Companion.serializer();
    }
}
