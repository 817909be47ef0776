package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;

/** The player_api.php answer without an action: the account and the panel. */
public final class AuthResponse {
    public static final AuthResponse$Companion Companion = new AuthResponse$Companion();

    public final UserInfo userInfo;
    public final ServerInfo serverInfo;

    public AuthResponse(int seen, UserInfo userInfo, ServerInfo serverInfo) {
        this.userInfo = userInfo;
        this.serverInfo = serverInfo;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<AuthResponse> serializer() {
        return Companion.serializer();
    }
}
