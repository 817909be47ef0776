/*
 * Wraps the per-country ratings that TvDetailsDto carries in contentRatings; results is stored as
 * passed, so it may be null.
 */
package dev.zalvolio.source.tmdb.dto;

import java.util.List;

/** A series' content ratings. */
public final class ContentRatingsDto {
    public static final ContentRatingsDto$Companion Companion = new ContentRatingsDto$Companion();

    public final List<ContentRatingDto> results;

    public ContentRatingsDto(int seen, List<ContentRatingDto> results) {
        this.results = results;
    }
}
