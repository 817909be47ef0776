package unnamed;

/** Stands in for Compose's TextStyle (obfuscated bt4): colour, size and weight as Text reads them; d = Default. */
public final class bt4 {
    public static final bt4 d = new bt4(zb0.g, 0L, null);
    final long color;
    final long fontSize;
    final ai1 fontWeight;

    bt4(long color, long fontSize, ai1 fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
