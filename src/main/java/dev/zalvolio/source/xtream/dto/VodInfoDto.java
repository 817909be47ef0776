/*
 * Holds the info block of get_vod_info: two images, plot and description, release dates, genre,
 * cast, length and the panel's subtitle tracks.
 */
package dev.zalvolio.source.xtream.dto;

import java.util.List;

/** The info block of get_vod_info, with the panel's subtitles. */
public final class VodInfoDto {
    public static final VodInfoDto$Companion Companion = new VodInfoDto$Companion();

    public final String movieImage;
    /**
     * Two image URLs as the panel names them; either may be null.
     */
    public final String coverBig;
    public final String plot;
    public final String description;
    public final String releaseDate;
    /**
     * The other spelling of the release date, as in SeriesInfoDto; either field may be the one
     * set.
     */
    public final String releaseDateAlt;
    public final String genre;
    /**
     * Single strings as sent rather than lists, as genre is too.
     */
    public final String cast;
    /**
     * The length in seconds, boxed so it may be null.
     */
    public final Integer durationSeconds;
    public final List<VodSubtitleDto> subtitles;

    public VodInfoDto(int seen, String movieImage, String coverBig, String plot, String description, String releaseDate, String releaseDateAlt, String genre, String cast, Integer durationSeconds, List<VodSubtitleDto> subtitles) {
        this.movieImage = movieImage;
        this.coverBig = coverBig;
        this.plot = plot;
        this.description = description;
        this.releaseDate = releaseDate;
        this.releaseDateAlt = releaseDateAlt;
        this.genre = genre;
        this.cast = cast;
        this.durationSeconds = durationSeconds;
        // Stored as passed, so it may be null rather than empty.
        this.subtitles = subtitles;
    }
}
