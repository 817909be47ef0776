/*
 * Bundles the cast and crew lists that both MovieDetailsDto and TvDetailsDto carry in credits;
 * each list is stored as passed and may be null.
 */
package dev.zalvolio.source.tmdb.dto;

import java.util.List;

/** The appended credits. */
public final class CreditsDto {
    public static final CreditsDto$Companion Companion = new CreditsDto$Companion();

    public final List<CastMemberDto> cast;
    public final List<CrewMemberDto> crew;

    public CreditsDto(int seen, List<CastMemberDto> cast, List<CrewMemberDto> crew) {
        this.cast = cast;
        this.crew = crew;
    }
}
