/*
 * Describes one series from get_series: its panel id, name, cover image and category, each a
 * string stored as passed.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;

/** A series (get_series). */
public final class SeriesDto {
    public static final SeriesDto$Companion Companion = new SeriesDto$Companion();

    public final String seriesId;
    public final String name;
    public final String cover;
    /**
     * The category id as a string, the same way LiveStreamDto and VodStreamDto hold theirs.
     */
    public final String categoryId;

    public SeriesDto(int seen, String seriesId, String name, String cover, String categoryId) {
        this.seriesId = seriesId;
        this.name = name;
        this.cover = cover;
        this.categoryId = categoryId;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<SeriesDto> serializer() {
        return Companion.serializer();
    }
}
