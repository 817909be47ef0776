package unnamed;

/**
 * Stands in for the merged class g21 under the name ErrorLogger: Kotlin's error(message) and
 * check failures (error, log, report throw IllegalStateException), and the alignment lambda of
 * Arrangement.spacedBy (ErrorLogger(11)), which the stand-in's arrangements do not read; fail is Kotlin's
 * require failing (IllegalArgumentException), also named failArgument.
 */
public final class ErrorLogger {
    public ErrorLogger(int kind) {
    }

    public static void error(String message) {
        g21.m(message);
    }

    public static void log(String message) {
        g21.m(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        fail(message);
    }

    public static void report(String message) {
        g21.m(message);
    }
}
