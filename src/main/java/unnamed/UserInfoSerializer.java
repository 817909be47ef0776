/*
 * Maps UserInfo to and from the panel's JSON. The single INSTANCE gives the base serializer the
 * type name, the keys, one element serializer per key, a builder that calls UserInfo's constructor
 * with the decoded values, and an extractor that reads the fields back in the same order.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.source.xtream.dto.UserInfo;
import kotlinx.serialization.internal.StringSerializer;

/** UserInfo's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class UserInfoSerializer extends DtoSerializer<UserInfo> {
    public static final UserInfoSerializer INSTANCE = new UserInfoSerializer();

    private UserInfoSerializer() {
        // The arrays line up by position. Key 3, "exp_date", is read by LONG, cast from v[3] and
        // written from expiryEpochSeconds. Moving a key in only one array would pair fields with
        // the wrong values.
        super("dev.zalvolio.source.xtream.dto.UserInfo", new String[]{"username", "auth", "status", "exp_date", "max_connections", "active_cons", "allowed_output_formats"},
                new kotlinx.serialization.KSerializer[]{STRING, FLAG, STRING, LONG, INT, INT, nullable(listOf(StringSerializer.INSTANCE))},
                (seen, v) -> new UserInfo(seen, (String) v[0], (Boolean) v[1], (String) v[2], (Long) v[3], (Integer) v[4], (Integer) v[5], (List) v[6]),
                dto -> new Object[]{dto.username, dto.auth, dto.status, dto.expiryEpochSeconds, dto.maxConnections, dto.activeConnections, dto.allowedOutputFormats});
    }
}
