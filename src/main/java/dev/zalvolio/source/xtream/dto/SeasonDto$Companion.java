/*
 * Supplies the serializer for SeasonDto by returning the static SeasonDtoSerializer instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.SeasonDtoSerializer;

public final class SeasonDto$Companion {
  public final KSerializer serializer() {
    return SeasonDtoSerializer.INSTANCE;
  }
}
