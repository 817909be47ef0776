/*
 * Carries one release's certification string; CountryReleaseDto groups these per country in its
 * dates list.
 */
package dev.zalvolio.source.tmdb.dto;

/** A release and its certification. */
public final class CertificationDto {
    public static final CertificationDto$Companion Companion = new CertificationDto$Companion();

    /**
     * Stored exactly as passed, so it may be null.
     */
    public final String certification;

    public CertificationDto(int seen, String certification) {
        this.certification = certification;
    }
}
