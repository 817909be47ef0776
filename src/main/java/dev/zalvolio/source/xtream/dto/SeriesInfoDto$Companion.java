/*
 * Supplies the serializer for SeriesInfoDto by returning the static SeriesInfoDtoSerializer
 * instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.SeriesInfoDtoSerializer;

public final class SeriesInfoDto$Companion {
  public final KSerializer serializer() {
    return SeriesInfoDtoSerializer.INSTANCE;
  }
}
