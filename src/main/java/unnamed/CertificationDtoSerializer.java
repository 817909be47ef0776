package unnamed;

import dev.zalvolio.source.tmdb.dto.CertificationDto;

/** CertificationDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CertificationDtoSerializer extends DtoSerializer<CertificationDto> {
    public static final CertificationDtoSerializer INSTANCE = new CertificationDtoSerializer();

    private CertificationDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.CertificationDto", new String[]{"certification"},
                new kotlinx.serialization.KSerializer[]{STRING},
                (seen, v) -> new CertificationDto(seen, (String) v[0]),
                dto -> new Object[]{dto.certification});
    }
}
