/*
 * Supplies the serializer for SeriesInfoResponse by returning the static
 * SeriesInfoResponseSerializer instance on every call.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.SeriesInfoResponseSerializer;

public final class SeriesInfoResponse$Companion {
  public final KSerializer serializer() {
    return SeriesInfoResponseSerializer.INSTANCE;
  }
}
