/*
 * Supplies the serializer for EpgResponse by returning the static EpgResponseSerializer instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.EpgResponseSerializer;
import unnamed.KSerializer;

public final class EpgResponse$Companion {
  public final KSerializer serializer() {
    return EpgResponseSerializer.INSTANCE;
  }
}
