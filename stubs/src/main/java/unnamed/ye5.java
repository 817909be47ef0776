package unnamed;

/** Stands in for the placeholder icon of the merged class ye5 (K: the image-placeholder ImageVector). */
public final class ye5 {
    private static final ux1 PLACEHOLDER = new ux1("placeholder");

    public static ux1 K() {
        return PLACEHOLDER;
    }
}
