/*
 * Carries one creator's name; TvDetailsDto.createdBy holds these, empty when seen lacks bit 16.
 */
package dev.zalvolio.source.tmdb.dto;

/** A series creator. */
public final class CreatorDto {
    public static final CreatorDto$Companion Companion = new CreatorDto$Companion();

    public final String name;

    public CreatorDto(int seen, String name) {
        this.name = name;
    }
}
