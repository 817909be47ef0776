package unnamed;

/** Stands in for Compose's FontFamily.Monospace under the name FontFamilies.MONOSPACE. */
public final class FontFamilies {
    public static final String MONOSPACE = "Monospace";
}
