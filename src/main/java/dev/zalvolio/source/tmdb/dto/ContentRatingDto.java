/*
 * Pairs a country with the series' rating there; ContentRatingsDto.results holds a list of these
 * for TvDetailsDto.
 */
package dev.zalvolio.source.tmdb.dto;

/** A country's content rating of a series. */
public final class ContentRatingDto {
    public static final ContentRatingDto$Companion Companion = new ContentRatingDto$Companion();

    public final String country;
    public final String rating;

    public ContentRatingDto(int seen, String country, String rating) {
        this.country = country;
        this.rating = rating;
    }
}
