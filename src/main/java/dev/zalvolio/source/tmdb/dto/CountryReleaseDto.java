/*
 * Groups one country's releases of a film, each a CertificationDto with its certification string.
 */
package dev.zalvolio.source.tmdb.dto;

import java.util.List;

/** A country's releases of a film (release_dates.results). */
public final class CountryReleaseDto {
    public static final CountryReleaseDto$Companion Companion = new CountryReleaseDto$Companion();

    public final String country;
    /**
     * Stored as passed, with no empty-list default, so it may be null.
     */
    public final List<CertificationDto> dates;

    public CountryReleaseDto(int seen, String country, List<CertificationDto> dates) {
        this.country = country;
        this.dates = dates;
    }
}
