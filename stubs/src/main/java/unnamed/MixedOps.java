package unnamed;

/** Stands in for Guava's IntMath.checkedAdd under the name MixedOps.addChecked. */
public final class MixedOps {
    public static int addChecked(int a, int b) {
        return com.google.common.math.IntMath.checkedAdd(a, b);
    }
}
