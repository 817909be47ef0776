package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;

/** A live, film or series category (get_*_categories). */
public final class CategoryDto {
    public static final CategoryDto$Companion Companion = new CategoryDto$Companion();

    public final String id;
    public final String name;

    public CategoryDto(int seen, String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<CategoryDto> serializer() {
        return Companion.serializer();
    }
}
