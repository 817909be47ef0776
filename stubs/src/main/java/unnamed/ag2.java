package unnamed;

/** Stands in for Compose's Brush (obfuscated ag2): a vertical gradient of colours (packed zb0). */
public final class ag2 {
    final long[] colors;

    ag2(long[] colors) {
        this.colors = colors;
    }
}
