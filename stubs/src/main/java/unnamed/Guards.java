package unnamed;

/** Stands in for Media3's Assertions.checkArgument (check) and Kotlin's coerceIn (clamp) under the name Guards. */
public final class Guards {
    public static void check(boolean condition) {
        androidx.media3.common.util.Assertions.checkArgument(condition);
    }

    public static double clamp(double value, double min, double max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
