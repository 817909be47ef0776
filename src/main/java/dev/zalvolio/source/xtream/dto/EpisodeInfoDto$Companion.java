/*
 * Supplies the serializer for EpisodeInfoDto by returning the static EpisodeInfoDtoSerializer
 * instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.EpisodeInfoDtoSerializer;
import unnamed.KSerializer;

public final class EpisodeInfoDto$Companion {
  public final KSerializer serializer() {
    return EpisodeInfoDtoSerializer.INSTANCE;
  }
}
