package unnamed;

/** Stands in for Compose's Typography (obfuscated nb5): f = bodyMedium, m = titleLarge. */
public final class nb5 extends TypographySet {
    public final bt4 f;
    public final bt4 m = new bt4(zb0.g, ox2.k(22), ai1.p);

    nb5() {
        super(new bt4(zb0.g, ox2.k(14), ai1.n));
        f = (bt4) bodyStyle;
    }
}
