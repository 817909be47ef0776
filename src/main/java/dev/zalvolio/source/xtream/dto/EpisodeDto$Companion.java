/*
 * Supplies the serializer for EpisodeDto by returning the static EpisodeDtoSerializer instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.EpisodeDtoSerializer;
import unnamed.KSerializer;

public final class EpisodeDto$Companion {
  public final KSerializer serializer() {
    return EpisodeDtoSerializer.INSTANCE;
  }
}
