/*
 * Maps CountryReleaseDto through two elements: iso_3166_1, a string, and release_dates, a nullable
 * list of CertificationDto.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.CertificationDto;
import dev.zalvolio.source.tmdb.dto.CountryReleaseDto;

/** CountryReleaseDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CountryReleaseDtoSerializer extends DtoSerializer<CountryReleaseDto> {
    public static final CountryReleaseDtoSerializer INSTANCE = new CountryReleaseDtoSerializer();

    private CountryReleaseDtoSerializer() {
        // The JSON keys differ from the fields: iso_3166_1 fills country and release_dates fills
        // dates, by index 0 and 1 in both lambdas.
        super("dev.zalvolio.source.tmdb.dto.CountryReleaseDto", new String[]{"iso_3166_1", "release_dates"},
                new kotlinx.serialization.KSerializer[]{STRING, nullable(listOf(CertificationDtoSerializer.INSTANCE))},
                (seen, v) -> new CountryReleaseDto(seen, (String) v[0], (List<CertificationDto>) v[1]),
                dto -> new Object[]{dto.country, dto.dates});
    }
}
