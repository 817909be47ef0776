package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.VodStreamDtoSerializer;

/**
 * Always returns the same VodStreamDtoSerializer.INSTANCE; nothing is allocated per call.
 */
public final class VodStreamDto$Companion {
  public final KSerializer serializer() {
    return VodStreamDtoSerializer.INSTANCE;
  }
}
