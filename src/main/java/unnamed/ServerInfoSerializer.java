package unnamed;

import dev.zalvolio.source.xtream.dto.ServerInfo;

/** ServerInfo's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class ServerInfoSerializer extends DtoSerializer<ServerInfo> {
    public static final ServerInfoSerializer INSTANCE = new ServerInfoSerializer();

    private ServerInfoSerializer() {
        super("dev.zalvolio.source.xtream.dto.ServerInfo", new String[]{"url", "port", "server_protocol", "timezone"},
                new kotlinx.serialization.KSerializer[]{STRING, TEXT, STRING, STRING},
                (seen, v) -> new ServerInfo(seen, (String) v[0], (String) v[1], (String) v[2], (String) v[3]),
                dto -> new Object[]{dto.url, dto.port, dto.serverProtocol, dto.timezone});
    }
}
