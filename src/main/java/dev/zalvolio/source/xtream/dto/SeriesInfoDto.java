/*
 * Holds the info block of get_series_info: name, cover, plot and the release date.
 */
package dev.zalvolio.source.xtream.dto;

/** The info block of get_series_info; panels name the release date either way. */
public final class SeriesInfoDto {
    public static final SeriesInfoDto$Companion Companion = new SeriesInfoDto$Companion();

    public final String name;
    public final String cover;
    public final String plot;
    public final String releaseDate;
    /**
     * Holds the other spelling of the release date, so the date may arrive in either field or in
     * neither.
     */
    public final String releaseDateAlt;

    public SeriesInfoDto(int seen, String name, String cover, String plot, String releaseDate, String releaseDateAlt) {
        this.name = name;
        this.cover = cover;
        this.plot = plot;
        this.releaseDate = releaseDate;
        this.releaseDateAlt = releaseDateAlt;
    }
}
