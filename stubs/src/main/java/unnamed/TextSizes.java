package unnamed;

/** Stands in for Compose's Int.sp under the name TextSizes. */
public final class TextSizes {
    public static long sp(int value) {
        return ox2.k(value);
    }
}
