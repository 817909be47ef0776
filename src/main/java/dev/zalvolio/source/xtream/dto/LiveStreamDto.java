/*
 * Describes one live channel from get_live_streams: the panel's stream id, its name and icon, and
 * the keys linking it to a category and to the programme guide.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;

/** A live channel (get_live_streams). */
public final class LiveStreamDto {
    public static final LiveStreamDto$Companion Companion = new LiveStreamDto$Companion();

    public final String streamId;
    public final String name;
    public final String icon;
    /**
     * The channel's key into the programme guide, stored as passed and possibly null.
     */
    public final String epgChannelId;
    /**
     * A string, like the category ids of SeriesDto and VodStreamDto.
     */
    public final String categoryId;

    public LiveStreamDto(int seen, String streamId, String name, String icon, String epgChannelId, String categoryId) {
        this.streamId = streamId;
        this.name = name;
        this.icon = icon;
        this.epgChannelId = epgChannelId;
        this.categoryId = categoryId;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<LiveStreamDto> serializer() {
        return Companion.serializer();
    }
}
