package unnamed;

/** Stands in for Kotlin's error(message) throw helper (obfuscated): m throws IllegalStateException. */
public final class g21 {
    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
