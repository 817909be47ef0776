/*
 * Serializes SeriesInfoDto through DtoSerializer's positional tables, in which every element is a
 * string.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.SeriesInfoDto;

/** SeriesInfoDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class SeriesInfoDtoSerializer extends DtoSerializer<SeriesInfoDto> {
    public static final SeriesInfoDtoSerializer INSTANCE = new SeriesInfoDtoSerializer();

    private SeriesInfoDtoSerializer() {
        // The five keys line up by position with the constructor arguments, and both spellings of
        // the release date are read, with release_date going to releaseDateAlt.
        super("dev.zalvolio.source.xtream.dto.SeriesInfoDto", new String[]{"name", "cover", "plot", "releaseDate", "release_date"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING, STRING, STRING, STRING},
                (seen, v) -> new SeriesInfoDto(seen, (String) v[0], (String) v[1], (String) v[2], (String) v[3], (String) v[4]),
                dto -> new Object[]{dto.name, dto.cover, dto.plot, dto.releaseDate, dto.releaseDateAlt});
    }
}
