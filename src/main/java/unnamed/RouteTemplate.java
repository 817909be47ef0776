/*
 * Mutable route template state: a segment list, a cursor starting at 0, a mode, and shared markers
 * built from ':' and '*'.
 */
package unnamed;

import java.util.ArrayList;
import unnamed.lib.HttpRequest;

public final class RouteTemplate {
    public final ArrayList segments = new ArrayList();
    public static final HttpRequest PARAM_MARKER = HttpRequest.of(':');
    public int cursor = 0;
    public static final HttpRequest WILDCARD_MARKER = HttpRequest.of('*');
    public int mode;
}
