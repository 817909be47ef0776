package unnamed;

import java.nio.charset.Charset;

/** Stands in for Ktor's default charset (invented name): UTF-8. */
public final class CharsetDefaults {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
