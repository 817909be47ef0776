/*
 * Serializes SeriesInfoResponse by composing the season, series info and episode serializers
 * through DtoSerializer's positional tables.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import dev.zalvolio.source.xtream.dto.EpisodeDto;
import dev.zalvolio.source.xtream.dto.SeasonDto;
import dev.zalvolio.source.xtream.dto.SeriesInfoDto;
import dev.zalvolio.source.xtream.dto.SeriesInfoResponse;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** SeriesInfoResponse's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class SeriesInfoResponseSerializer extends DtoSerializer<SeriesInfoResponse> {
    public static final SeriesInfoResponseSerializer INSTANCE = new SeriesInfoResponseSerializer();

    private SeriesInfoResponseSerializer() {
        // seasons is a list of SeasonDto, info is wrapped as nullable, and episodes maps string
        // keys to episode lists. The decode lambda casts v in this same order, so the key,
        // serializer and value arrays must stay aligned.
        super("dev.zalvolio.source.xtream.dto.SeriesInfoResponse", new String[]{"seasons", "info", "episodes"},
                new kotlinx.serialization.KSerializer[]{listOf(SeasonDtoSerializer.INSTANCE), nullable(SeriesInfoDtoSerializer.INSTANCE), BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, listOf(EpisodeDtoSerializer.INSTANCE))},
                (seen, v) -> new SeriesInfoResponse(seen, (List<SeasonDto>) v[0], (SeriesInfoDto) v[1], (Map<String, List<EpisodeDto>>) v[2]),
                dto -> new Object[]{dto.seasons, dto.info, dto.episodes});
    }
}
