package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.VodMovieDataDtoSerializer;

/**
 * Always returns the same VodMovieDataDtoSerializer.INSTANCE; nothing is allocated per call.
 */
public final class VodMovieDataDto$Companion {
  public final KSerializer serializer() {
    return VodMovieDataDtoSerializer.INSTANCE;
  }
}
