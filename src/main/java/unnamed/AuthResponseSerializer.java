/*
 * Maps the panel's login reply keys user_info and server_info to AuthResponse and back, through
 * DtoSerializer's decode and encode lambdas.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.AuthResponse;
import dev.zalvolio.source.xtream.dto.ServerInfo;
import dev.zalvolio.source.xtream.dto.UserInfo;

/** AuthResponse's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class AuthResponseSerializer extends DtoSerializer<AuthResponse> {
    public static final AuthResponseSerializer INSTANCE = new AuthResponseSerializer();

    private AuthResponseSerializer() {
        // Both element serializers are wrapped in nullable, so a JSON null under either key
        // reaches the constructor as null.
        super("dev.zalvolio.source.xtream.dto.AuthResponse", new String[]{"user_info", "server_info"},
                new kotlinx.serialization.KSerializer[]{nullable(UserInfoSerializer.INSTANCE), nullable(ServerInfoSerializer.INSTANCE)},
                (seen, v) -> new AuthResponse(seen, (UserInfo) v[0], (ServerInfo) v[1]),
                dto -> new Object[]{dto.userInfo, dto.serverInfo});
    }
}
