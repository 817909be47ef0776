/*
 * Maps EpisodeDto to five keyed elements for the shared DtoSerializer. It builds the DTO's
 * constructor from them in key order and encodes them back from its fields in that same order.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.EpisodeDto;
import dev.zalvolio.source.xtream.dto.EpisodeInfoDto;

/** EpisodeDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class EpisodeDtoSerializer extends DtoSerializer<EpisodeDto> {
    public static final EpisodeDtoSerializer INSTANCE = new EpisodeDtoSerializer();

    private EpisodeDtoSerializer() {
        // The id goes through TEXT rather than STRING, and info is the only element wrapped in
        // nullable, around EpisodeInfoDtoSerializer, so an episode's info may be null.
        super("dev.zalvolio.source.xtream.dto.EpisodeDto", new String[]{"id", "episode_num", "title", "container_extension", "info"},
                new kotlinx.serialization.KSerializer[]{TEXT, INT, STRING, STRING, nullable(EpisodeInfoDtoSerializer.INSTANCE)},
                (seen, v) -> new EpisodeDto(seen, (String) v[0], (Integer) v[1], (String) v[2], (String) v[3], (EpisodeInfoDto) v[4]),
                dto -> new Object[]{dto.id, dto.episodeNum, dto.title, dto.containerExtension, dto.info});
    }
}
