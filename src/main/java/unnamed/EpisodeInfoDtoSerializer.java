package unnamed;

import dev.zalvolio.source.xtream.dto.EpisodeInfoDto;

/** EpisodeInfoDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class EpisodeInfoDtoSerializer extends DtoSerializer<EpisodeInfoDto> {
    public static final EpisodeInfoDtoSerializer INSTANCE = new EpisodeInfoDtoSerializer();

    private EpisodeInfoDtoSerializer() {
        super("dev.zalvolio.source.xtream.dto.EpisodeInfoDto", new String[]{"movie_image", "duration_secs", "duration"},
                new kotlinx.serialization.KSerializer[]{STRING, INT, STRING},
                (seen, v) -> new EpisodeInfoDto(seen, (String) v[0], (Integer) v[1], (String) v[2]),
                dto -> new Object[]{dto.movieImage, dto.durationSecs, dto.duration});
    }
}
