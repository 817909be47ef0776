/*
 * Names one season of get_series_info; SeriesInfoResponse lists these in seasons, beside episodes
 * keyed by season number as strings.
 */
package dev.zalvolio.source.xtream.dto;

/** A season of get_series_info. */
public final class SeasonDto {
    public static final SeasonDto$Companion Companion = new SeasonDto$Companion();

    /**
     * A boxed Integer, so it may be null.
     */
    public final Integer seasonNumber;
    public final String name;

    public SeasonDto(int seen, Integer seasonNumber, String name) {
        this.seasonNumber = seasonNumber;
        this.name = name;
    }
}
