package unnamed;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** Stands in for Ktor's HttpPlainText config (invented name): charsets, their qualities and the response charset. */
public final class HeaderData {
    public final LinkedHashSet charsets = new LinkedHashSet();
    public final LinkedHashMap charsetQuality = new LinkedHashMap();
    public Charset responseCharset;
}
