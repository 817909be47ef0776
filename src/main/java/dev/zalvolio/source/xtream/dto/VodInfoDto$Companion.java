package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.VodInfoDtoSerializer;

/**
 * Always returns the same VodInfoDtoSerializer.INSTANCE; nothing is allocated per call.
 */
public final class VodInfoDto$Companion {
  public final KSerializer serializer() {
    return VodInfoDtoSerializer.INSTANCE;
  }
}
