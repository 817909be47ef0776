/*
 * Describes one episode from get_series_info, as listed under a season in
 * SeriesInfoResponse.episodes; its info block carries the image and the length.
 */
package dev.zalvolio.source.xtream.dto;

/** An episode of get_series_info. */
public final class EpisodeDto {
    public static final EpisodeDto$Companion Companion = new EpisodeDto$Companion();

    public final String id;
    /**
     * A boxed Integer, so it may be null.
     */
    public final Integer episodeNum;
    public final String title;
    public final String containerExtension;
    /**
     * Stored as passed and may be null.
     */
    public final EpisodeInfoDto info;

    public EpisodeDto(int seen, String id, Integer episodeNum, String title, String containerExtension, EpisodeInfoDto info) {
        this.id = id;
        this.episodeNum = episodeNum;
        this.title = title;
        this.containerExtension = containerExtension;
        this.info = info;
    }
}
