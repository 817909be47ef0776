package unnamed;

/** Stands in for Kotlin's Int.coerceIn under the copy's name. */
public final class RangeUtils {
    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
