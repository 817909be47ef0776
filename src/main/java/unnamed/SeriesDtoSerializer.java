package unnamed;

import dev.zalvolio.source.xtream.dto.SeriesDto;

/** SeriesDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class SeriesDtoSerializer extends DtoSerializer<SeriesDto> {
    public static final SeriesDtoSerializer INSTANCE = new SeriesDtoSerializer();

    private SeriesDtoSerializer() {
        super("dev.zalvolio.source.xtream.dto.SeriesDto", new String[]{"series_id", "name", "cover", "category_id"},
                new kotlinx.serialization.KSerializer[]{TEXT, STRING, STRING, TEXT},
                (seen, v) -> new SeriesDto(seen, (String) v[0], (String) v[1], (String) v[2], (String) v[3]),
                dto -> new Object[]{dto.seriesId, dto.name, dto.cover, dto.categoryId});
    }
}
