/*
 * Maps CreditsDto through two nullable lists, cast and crew, each decoded item by item with its
 * member serializer.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.tmdb.dto.CastMemberDto;
import dev.zalvolio.source.tmdb.dto.CreditsDto;
import dev.zalvolio.source.tmdb.dto.CrewMemberDto;

/** CreditsDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CreditsDtoSerializer extends DtoSerializer<CreditsDto> {
    public static final CreditsDtoSerializer INSTANCE = new CreditsDtoSerializer();

    private CreditsDtoSerializer() {
        // Index 0 is cast and index 1 is crew in the key, serializer, decoder and encoder arrays
        // alike, so reordering one means reordering all four.
        super("dev.zalvolio.source.tmdb.dto.CreditsDto", new String[]{"cast", "crew"},
                new kotlinx.serialization.KSerializer[]{nullable(listOf(CastMemberDtoSerializer.INSTANCE)), nullable(listOf(CrewMemberDtoSerializer.INSTANCE))},
                (seen, v) -> new CreditsDto(seen, (List<CastMemberDto>) v[0], (List<CrewMemberDto>) v[1]),
                dto -> new Object[]{dto.cast, dto.crew});
    }
}
