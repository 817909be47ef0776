package unnamed;

/** Stands in for kotlin.text.StringsKt.startsWith(prefix, ignoreCase) under the shared name xj4. */
public final class xj4 {
    public static boolean L(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
