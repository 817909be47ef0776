package unnamed;

import java.util.List;

import dev.zalvolio.source.xtream.dto.EpgListingDto;
import dev.zalvolio.source.xtream.dto.EpgResponse;

/** EpgResponse's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class EpgResponseSerializer extends DtoSerializer<EpgResponse> {
    public static final EpgResponseSerializer INSTANCE = new EpgResponseSerializer();

    private EpgResponseSerializer() {
        super("dev.zalvolio.source.xtream.dto.EpgResponse", new String[]{"epg_listings"},
                new kotlinx.serialization.KSerializer[]{listOf(EpgListingDtoSerializer.INSTANCE)},
                (seen, v) -> new EpgResponse(seen, (List<EpgListingDto>) v[0]),
                dto -> new Object[]{dto.listings});
    }
}
