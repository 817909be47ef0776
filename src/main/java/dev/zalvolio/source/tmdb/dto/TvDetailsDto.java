/*
 * Holds one TMDB series' details, with its credits and content ratings appended, decoded through
 * the companion's serializer. The seen mask sets defaults for two lists only: bit 2 for genres and
 * bit 16 for createdBy, each becoming an empty list when its bit is clear. Every other field,
 * including the nested ContentRatingsDto and CreditsDto, keeps the value passed.
 */
package dev.zalvolio.source.tmdb.dto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ModelSerializer;

/** TMDB series details with the appended credits and content ratings. */
public final class TvDetailsDto {
    public static final TvDetailsDto$Companion Companion = new TvDetailsDto$Companion();

    public final String name;
    public final List<GenreDto> genres;
    public final ContentRatingsDto contentRatings;
    /**
     * Boxed, as is popularity, so either may be null.
     */
    public final Double voteAverage;
    public final List<CreatorDto> createdBy;
    public final CreditsDto credits;
    public final String posterPath;
    public final String backdropPath;
    public final String firstAirDate;
    public final String overview;
    public final Double popularity;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public TvDetailsDto(int seen, String name, List<GenreDto> genres, ContentRatingsDto contentRatings, Double voteAverage, List<CreatorDto> createdBy, CreditsDto credits, String posterPath, String backdropPath, String firstAirDate, String overview, Double popularity) {
        this.name = name;
        this.genres = (seen & 2) == 0 ? CollectionsKt.emptyList() : genres;
        this.contentRatings = contentRatings;
        this.voteAverage = voteAverage;
        // Bit 16 marks the fifth element: seen 2 keeps genres but empties createdBy, while seen 18
        // keeps both lists as passed.
        this.createdBy = (seen & 16) == 0 ? CollectionsKt.emptyList() : createdBy;
        this.credits = credits;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.firstAirDate = firstAirDate;
        this.overview = overview;
        this.popularity = popularity;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<TvDetailsDto> serializer() {
        return Companion.serializer();
    }
}
