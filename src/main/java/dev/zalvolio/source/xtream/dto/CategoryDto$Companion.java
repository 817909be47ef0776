/*
 * Supplies the serializer for CategoryDto by returning the static CategoryDtoSerializer instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.CategoryDtoSerializer;
import unnamed.KSerializer;

public final class CategoryDto$Companion {
  public final KSerializer serializer() {
    return CategoryDtoSerializer.INSTANCE;
  }
}
