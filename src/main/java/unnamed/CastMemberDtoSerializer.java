package unnamed;

import dev.zalvolio.source.tmdb.dto.CastMemberDto;

/** CastMemberDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CastMemberDtoSerializer extends DtoSerializer<CastMemberDto> {
    public static final CastMemberDtoSerializer INSTANCE = new CastMemberDtoSerializer();

    private CastMemberDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.CastMemberDto", new String[]{"name"},
                new kotlinx.serialization.KSerializer[]{STRING},
                (seen, v) -> new CastMemberDto(seen, (String) v[0]),
                dto -> new Object[]{dto.name});
    }
}
