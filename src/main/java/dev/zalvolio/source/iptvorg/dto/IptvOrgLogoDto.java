package dev.zalvolio.source.iptvorg.dto;

import unnamed.ModelSerializer;

/** An iptv-org logo (logos.json): its channel, its feed (none for the channel's main logo) and its URL. */
public final class IptvOrgLogoDto {
    public static final IptvOrgLogoDto$Companion Companion = new IptvOrgLogoDto$Companion();

    public final String channel;
    public final String feed;
    public final String url;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public IptvOrgLogoDto(int seen, String channel, String feed, String url) {
        this.channel = channel;
        this.feed = feed;
        this.url = (seen & 4) == 0 ? "" : url;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<IptvOrgLogoDto> serializer() {
        return Companion.serializer();
    }
}
