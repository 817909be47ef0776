package unnamed;

/** Stands in for Compose's Typography: bodyMedium and titleLarge. */
public final class Typography extends TypographySet {
    public final bt4 bodyMedium;
    public final bt4 titleLarge = new bt4(zb0.g, ox2.k(22), FontWeight.SemiBold);

    Typography() {
        super(new bt4(zb0.g, ox2.k(14), FontWeight.Normal));
        bodyMedium = (bt4) bodyStyle;
    }
}
