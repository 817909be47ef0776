/*
 * Supplies the serializer for EpgListingDto by returning the static EpgListingDtoSerializer
 * instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.EpgListingDtoSerializer;
import unnamed.KSerializer;

public final class EpgListingDto$Companion {
  public final KSerializer serializer() {
    return EpgListingDtoSerializer.INSTANCE;
  }
}
