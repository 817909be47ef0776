/*
 * Pairs a crew member's name with the job they held; CreditsDto.crew holds a list of these.
 */
package dev.zalvolio.source.tmdb.dto;

/** A crew member and the job. */
public final class CrewMemberDto {
    public static final CrewMemberDto$Companion Companion = new CrewMemberDto$Companion();

    public final String job;
    public final String name;

    public CrewMemberDto(int seen, String job, String name) {
        this.job = job;
        this.name = name;
    }
}
