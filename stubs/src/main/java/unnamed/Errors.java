package unnamed;

/** Stands in for Kotlin's error(message) and a rethrow helper (merged throw helpers). */
public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
