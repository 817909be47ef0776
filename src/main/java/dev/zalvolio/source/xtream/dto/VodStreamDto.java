/*
 * Describes one film from get_vod_streams: its panel id, name, icon, category and the container
 * extension of its file.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;

/** A film (get_vod_streams). */
public final class VodStreamDto {
    public static final VodStreamDto$Companion Companion = new VodStreamDto$Companion();

    public final String streamId;
    public final String name;
    public final String icon;
    /**
     * A string, like the category ids of LiveStreamDto and SeriesDto.
     */
    public final String categoryId;
    /**
     * Stored as sent; nothing here adds or strips a leading dot.
     */
    public final String containerExtension;

    public VodStreamDto(int seen, String streamId, String name, String icon, String categoryId, String containerExtension) {
        this.streamId = streamId;
        this.name = name;
        this.icon = icon;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<VodStreamDto> serializer() {
        return Companion.serializer();
    }
}
