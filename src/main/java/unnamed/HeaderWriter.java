/*
 * Copies one header name and value per call into the builder held in headers.l, after passing the
 * name to hu2.v and the value with its name to hu2.w. When skipContentLength is set, a
 * Content-Length header is dropped instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderWriter implements Function2 {
    public final gn headers;

    public final boolean skipContentLength;

    public HeaderWriter(boolean skipContentLength, gn headers) {
        this.skipContentLength = skipContentLength;
        this.headers = headers;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String name = (String) object;
        String value = (String) object2;
        // The name match is exact and case-sensitive, so a lower-case content-length still passes
        // through.
        if (!this.skipContentLength || !name.equals("Content-Length")) {
            no1 builder = (no1) this.headers.l;
            hu2.v(name);
            hu2.w(value, name);
            hu2.e(builder, name, value);
        }
        return Unit.INSTANCE;
    }
}
