/*
 * Returns the static UserInfoSerializer instance; UserInfo keeps one of these in its Companion
 * field.
 */
package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;
import unnamed.UserInfoSerializer;

final class UserInfo$Companion {
  public final KSerializer serializer() {
    return UserInfoSerializer.INSTANCE;
  }

  public UserInfo$Companion() {}
}
