package unnamed;

/** Stands in for Compose's Brush: a vertical gradient of colours (packed zb0). */
public final class Brush {
    final long[] colors;

    Brush(long[] colors) {
        this.colors = colors;
    }
}
