/*
 * Carries a genre's numeric id and its name; both details DTOs hold lists of these in genres.
 */
package dev.zalvolio.source.tmdb.dto;

/** A TMDB genre. */
public final class GenreDto {
    public static final GenreDto$Companion Companion = new GenreDto$Companion();

    public final Integer id;
    public final String name;

    public GenreDto(int seen, Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
