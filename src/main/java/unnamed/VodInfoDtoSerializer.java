/*
 * Maps a film's info object to VodInfoDto and back. Its ten keys, their serializers, the builder's
 * indexes and the extractor's order all line up by position.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.xtream.dto.VodInfoDto;
import dev.zalvolio.source.xtream.dto.VodSubtitleDto;

/** VodInfoDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class VodInfoDtoSerializer extends DtoSerializer<VodInfoDto> {
    public static final VodInfoDtoSerializer INSTANCE = new VodInfoDtoSerializer();

    private VodInfoDtoSerializer() {
        // The two date keys stay separate: "releasedate" (v[4]) goes to releaseDate and
        // "release_date" (v[5]) to releaseDateAlt. "duration_secs" is read by INT, and "subtitles"
        // is a nullable list whose items are read by VodSubtitleDtoSerializer.
        super("dev.zalvolio.source.xtream.dto.VodInfoDto", new String[]{"movie_image", "cover_big", "plot", "description", "releasedate", "release_date", "genre", "cast", "duration_secs", "subtitles"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING, STRING, STRING, STRING, STRING, STRING, STRING, INT, nullable(listOf(VodSubtitleDtoSerializer.INSTANCE))},
                (seen, v) -> new VodInfoDto(seen, (String) v[0], (String) v[1], (String) v[2], (String) v[3], (String) v[4], (String) v[5], (String) v[6], (String) v[7], (Integer) v[8], (List<VodSubtitleDto>) v[9]),
                dto -> new Object[]{dto.movieImage, dto.coverBig, dto.plot, dto.description, dto.releaseDate, dto.releaseDateAlt, dto.genre, dto.cast, dto.durationSeconds, dto.subtitles});
    }
}
