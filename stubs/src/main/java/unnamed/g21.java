package unnamed;

/**
 * Stands in for the merged class g21: Kotlin's error(message) (m throws IllegalStateException), and
 * the alignment lambda of Arrangement.spacedBy(space, alignment) (g21(11)), which the stand-in's
 * arrangements do not read.
 */
public final class g21 {
    public g21(int kind) {
    }

    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
