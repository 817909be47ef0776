/*
 * Supplies the serializer for AuthResponse by returning the static AuthResponseSerializer
 * instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.AuthResponseSerializer;
import unnamed.KSerializer;

public final class AuthResponse$Companion {
  public final KSerializer serializer() {
    return AuthResponseSerializer.INSTANCE;
  }
}
