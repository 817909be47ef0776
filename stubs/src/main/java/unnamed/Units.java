package unnamed;

/** Stands in for Compose's Int.sp under the name Units. */
public final class Units {
    public static long sp(int value) {
        return ox2.k(value);
    }
}
