package unnamed;

/** Stands in for Compose's DefaultShadowColor (black) under the name ShadowDefaults. */
public final class ShadowDefaults {
    public static final long COLOR = zb0.b;
}
