package dev.zalvolio.source.xtream.dto;

/** The panel's own address and time zone, as player_api.php reports them. */
public final class ServerInfo {
    public static final ServerInfo$Companion Companion = new ServerInfo$Companion();

    public final String url;
    public final String port;
    public final String serverProtocol;
    public final String timezone;

    public ServerInfo(int seen, String url, String port, String serverProtocol, String timezone) {
        this.url = url;
        this.port = port;
        this.serverProtocol = serverProtocol;
        this.timezone = timezone;
    }
}
