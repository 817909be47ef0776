package unnamed;

/** Stands in for Compose's LocalTypography (obfuscated ob5.a). */
public final class ob5 {
    public static final b31 a = new b31(nb5::new);
}
