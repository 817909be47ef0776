package unnamed;

import dev.zalvolio.source.xtream.dto.CategoryDto;

/** CategoryDto's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class CategoryDtoSerializer extends DtoSerializer<CategoryDto> {
    public static final CategoryDtoSerializer INSTANCE = new CategoryDtoSerializer();

    private CategoryDtoSerializer() {
        super("dev.zalvolio.source.xtream.dto.CategoryDto", new String[]{"category_id", "category_name"},
                new kotlinx.serialization.KSerializer[]{TEXT, STRING},
                (seen, v) -> new CategoryDto(seen, (String) v[0], (String) v[1]),
                dto -> new Object[]{dto.id, dto.name});
    }
}
