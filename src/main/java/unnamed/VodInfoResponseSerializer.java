/*
 * Maps the film details answer, made of the objects "info" and "movie_data", to VodInfoResponse
 * and back.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.VodInfoDto;
import dev.zalvolio.source.xtream.dto.VodInfoResponse;
import dev.zalvolio.source.xtream.dto.VodMovieDataDto;

/** VodInfoResponse's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class VodInfoResponseSerializer extends DtoSerializer<VodInfoResponse> {
    public static final VodInfoResponseSerializer INSTANCE = new VodInfoResponseSerializer();

    private VodInfoResponseSerializer() {
        // Each object's own DTO serializer is wrapped in nullable, so v[0] and v[1] may be null
        // when cast. Swapping the two in one array alone would hand each serializer the other's
        // object.
        super("dev.zalvolio.source.xtream.dto.VodInfoResponse", new String[]{"info", "movie_data"},
                new kotlinx.serialization.KSerializer[]{nullable(VodInfoDtoSerializer.INSTANCE), nullable(VodMovieDataDtoSerializer.INSTANCE)},
                (seen, v) -> new VodInfoResponse(seen, (VodInfoDto) v[0], (VodMovieDataDto) v[1]),
                dto -> new Object[]{dto.info, dto.movieData});
    }
}
