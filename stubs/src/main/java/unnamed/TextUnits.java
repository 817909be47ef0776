package unnamed;

/** Stands in for Compose's Int.sp under the name TextUnits. */
public final class TextUnits {
    public static long sp(int value) {
        return ox2.k(value);
    }
}
