package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderWriter implements Function2 {
    public final gn headers;

    public final boolean skipContentLength;

    public HeaderWriter(boolean bl, gn gn2) {
        this.skipContentLength = bl;
        this.headers = gn2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String) object;
        String string2 = (String) object2;
        // Drops only an exact, case-sensitive "Content-Length" name when skipContentLength is set.
        // Every other header is validated and added.
        if (!this.skipContentLength || !string.equals("Content-Length")) {
            no1 builder = (no1) this.headers.l;
            hu2.v(string);
            hu2.w(string2, string);
            hu2.e(builder, string, string2);
        }
        return Unit.INSTANCE;
    }
}
