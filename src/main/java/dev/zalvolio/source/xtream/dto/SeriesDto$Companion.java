/*
 * Supplies the serializer for SeriesDto by returning the static SeriesDtoSerializer instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.SeriesDtoSerializer;

public final class SeriesDto$Companion {
  public final KSerializer serializer() {
    return SeriesDtoSerializer.INSTANCE;
  }
}
