package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.VodInfoResponseSerializer;

/**
 * Always returns the same VodInfoResponseSerializer.INSTANCE; nothing is allocated per call.
 */
public final class VodInfoResponse$Companion {
  public final KSerializer serializer() {
    return VodInfoResponseSerializer.INSTANCE;
  }
}
