package unnamed;

/** Stands in for LocalTypography under the name TypographyLocal.CURRENT (the same local as ob5.a). */
public final class TypographyLocal {
    public static final b31 CURRENT = ob5.a;
}
