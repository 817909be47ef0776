package unnamed.lib;

/**
 * Stands in for the unidentified library type RouteTemplate names HttpRequest: a path template's marker
 * character (':' for a parameter, '*' for a wildcard). The simple name is also the Media3 request
 * properties stand-in (unnamed.HttpRequest), so RouteTemplate imports this one.
 */
public final class HttpRequest {
    public final char marker;

    private HttpRequest(char marker) {
        this.marker = marker;
    }

    public static HttpRequest of(char marker) {
        return new HttpRequest(marker);
    }
}
