package dev.zalvolio.stubs;

import com.sun.net.httpserver.Headers;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the iptv-org API, which is static JSON files: /api/channels.json and
 * /api/logos.json from stubs/iptvorg/, and the logo images they name under /logos/, each
 * answered with one placeholder PNG.
 */
public final class IptvOrgServer extends StandInServer {
    private final Set<String> logos = new HashSet<>();

    private IptvOrgServer() {
        collectPaths(data("iptvorg/channels.json"), baseUrl() + "/logos/", logos);
        collectPaths(data("iptvorg/logos.json"), baseUrl() + "/logos/", logos);
    }

    public static IptvOrgServer start() {
        return new IptvOrgServer().begin();
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers) {
        if (path.equals("/api/channels.json") || path.equals("/api/logos.json")) {
            return Reply.text(200, "application/json; charset=utf-8", text("iptvorg/" + path.substring("/api/".length())));
        }
        if (path.startsWith("/logos/") && logos.contains(path.substring("/logos/".length()))) {
            return new Reply(200, "image/png", resource("placeholder.png"), Map.of());
        }
        return Reply.text(404, "text/plain", "Not Found");
    }
}
