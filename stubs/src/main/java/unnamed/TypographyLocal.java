package unnamed;

/** Stands in for LocalTypography under the name TypographyLocal.CURRENT (the same local as LocalTypography.a). */
public final class TypographyLocal {
    public static final b31 CURRENT = LocalTypography.a;
}
