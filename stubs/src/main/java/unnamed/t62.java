package unnamed;

/** Stands in for the Kotlin string template helper under the merged obfuscated name t62: m(value, prefix, suffix) is prefix + value + suffix. */
public final class t62 {
    public static String m(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
