package dev.zalvolio.source.xtream.dto;

/** An episode's info: its image and its length in seconds or as hh:mm:ss. */
public final class EpisodeInfoDto {
    public static final EpisodeInfoDto$Companion Companion = new EpisodeInfoDto$Companion();

    public final String movieImage;
    public final Integer durationSecs;
    public final String duration;

    public EpisodeInfoDto(int seen, String movieImage, Integer durationSecs, String duration) {
        this.movieImage = movieImage;
        this.durationSecs = durationSecs;
        this.duration = duration;
    }
}
