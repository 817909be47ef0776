package unnamed;

/** Stands in for the merged class ye5: the image-placeholder icon (K) and Dp.coerceIn(min, max) (A). */
public final class ye5 {
    private static final ux1 PLACEHOLDER = new ux1("placeholder");

    public static ux1 K() {
        return PLACEHOLDER;
    }

    public static Object A(Dp value, Dp min, Dp max) {
        return value.j < min.j ? min : value.j > max.j ? max : value;
    }
}
