package unnamed;

/** Stands in for Compose's LocalTypography (a, the name its callers use). */
public final class LocalTypography {
    public static final b31 a = new b31(Typography::new);
}
