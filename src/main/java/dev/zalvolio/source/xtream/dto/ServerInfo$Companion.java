/*
 * Supplies the serializer for ServerInfo by returning the static ServerInfoSerializer instance.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.ServerInfoSerializer;

public final class ServerInfo$Companion {
  public final KSerializer serializer() {
    return ServerInfoSerializer.INSTANCE;
  }
}
