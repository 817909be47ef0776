/*
 * Supplies the serializer for LiveStreamDto by returning the static LiveStreamDtoSerializer
 * instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.LiveStreamDtoSerializer;

public final class LiveStreamDto$Companion {
  public final KSerializer serializer() {
    return LiveStreamDtoSerializer.INSTANCE;
  }
}
