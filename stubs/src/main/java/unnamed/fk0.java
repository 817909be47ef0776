package unnamed;

/** Stands in for Compose's ContentScale (obfuscated fk0): a = Crop, b = Fit. */
public final class fk0 {
    public static final gk0 a = new gk0(), b = new gk0();
}
