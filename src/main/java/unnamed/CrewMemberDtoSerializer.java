package unnamed;

import dev.zalvolio.source.tmdb.dto.CrewMemberDto;

/** CrewMemberDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CrewMemberDtoSerializer extends DtoSerializer<CrewMemberDto> {
    public static final CrewMemberDtoSerializer INSTANCE = new CrewMemberDtoSerializer();

    private CrewMemberDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.CrewMemberDto", new String[]{"job", "name"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING},
                (seen, v) -> new CrewMemberDto(seen, (String) v[0], (String) v[1]),
                dto -> new Object[]{dto.job, dto.name});
    }
}
