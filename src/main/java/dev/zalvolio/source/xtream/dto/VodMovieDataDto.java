/*
 * Carries the film's name from the movie_data block, which VodInfoResponse holds beside the info
 * block.
 */
package dev.zalvolio.source.xtream.dto;

/** The movie_data block of get_vod_info. */
public final class VodMovieDataDto {
    public static final VodMovieDataDto$Companion Companion = new VodMovieDataDto$Companion();

    public final String name;

    public VodMovieDataDto(int seen, String name) {
        this.name = name;
    }
}
