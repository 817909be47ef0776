package unnamed;

import java.util.List;

/** ReleaseDatesDto's serializer in the shape the kotlinx.serialization plugin generates; results takes ReleaseDatesDto's own child serializer. */
public final class ReleaseDatesDtoSerializer extends DtoSerializer<ReleaseDatesDto> {
    public static final ReleaseDatesDtoSerializer INSTANCE = new ReleaseDatesDtoSerializer();

    private ReleaseDatesDtoSerializer() {
        super("dev.zalvolio.source.tmdb.dto.ReleaseDatesDto", new String[]{"results"},
                new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer) ReleaseDatesDto.childSerializers[0].getValue()},
                (seen, v) -> new ReleaseDatesDto(seen, (List) v[0]),
                dto -> new Object[]{dto.results});
    }
}
