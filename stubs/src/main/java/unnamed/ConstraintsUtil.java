package unnamed;

/** Stands in for Compose's Constraints.offset(horizontal, vertical) under the name ConstraintsUtil (an unbounded side stays so). */
public final class ConstraintsUtil {
    public static long offset(int horizontal, int vertical, long constraints) {
        return LayoutConstraints.pack(add((int) (constraints >> 32), horizontal), add((int) constraints, vertical));
    }

    private static int add(int max, int delta) {
        return max == LayoutConstraints.INFINITY ? max : Math.max(0, max + delta);
    }
}
