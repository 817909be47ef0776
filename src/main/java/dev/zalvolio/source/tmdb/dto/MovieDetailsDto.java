/*
 * Holds one TMDB film's details, with its credits and release dates appended, decoded through the
 * companion's serializer. Of all the fields only genres reacts to seen: with bit 2 clear it
 * becomes an empty list, while every other field keeps the value passed. The nested CreditsDto and
 * ReleaseDatesDto carry the cast, the crew and the release data.
 */
package dev.zalvolio.source.tmdb.dto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ModelSerializer;
import unnamed.ReleaseDatesDto;

/** TMDB film details with the appended credits and release dates. */
public final class MovieDetailsDto {
    public static final MovieDetailsDto$Companion Companion = new MovieDetailsDto$Companion();

    public final String title;
    public final List<GenreDto> genres;
    public final ReleaseDatesDto releaseDates;
    /**
     * Boxed, as are popularity and runtime, so each may be null; unboxing one without a check
     * throws a NullPointerException.
     */
    public final Double voteAverage;
    public final CreditsDto credits;
    public final String posterPath;
    public final String backdropPath;
    public final String releaseDate;
    public final Integer runtime;
    public final String overview;
    public final Double popularity;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public MovieDetailsDto(int seen, String title, List<GenreDto> genres, ReleaseDatesDto releaseDates, Double voteAverage, CreditsDto credits, String posterPath, String backdropPath, String releaseDate, Integer runtime, String overview, Double popularity) {
        this.title = title;
        // Bit 2 is the second element, genres: seen 1 (bit 2 clear) yields an empty list, seen 3
        // keeps the passed list, which may itself be null.
        this.genres = (seen & 2) == 0 ? CollectionsKt.emptyList() : genres;
        this.releaseDates = releaseDates;
        this.voteAverage = voteAverage;
        this.credits = credits;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.releaseDate = releaseDate;
        this.runtime = runtime;
        this.overview = overview;
        this.popularity = popularity;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<MovieDetailsDto> serializer() {
        // Returns the companion's serializer, the one that supplies seen when it builds this
        // object.
        return Companion.serializer();
    }
}
