/*
 * Carries one cast member's name; CreditsDto's cast list holds these, with the name stored as
 * passed and possibly null.
 */
package dev.zalvolio.source.tmdb.dto;

/** A cast member. */
public final class CastMemberDto {
    public static final CastMemberDto$Companion Companion = new CastMemberDto$Companion();

    public final String name;

    public CastMemberDto(int seen, String name) {
        this.name = name;
    }
}
