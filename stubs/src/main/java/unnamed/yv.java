package unnamed;

/** Stands in for Compose's BrushStyle (yv, as its callers name it): text drawn with a brush at an alpha. */
public final class yv {
    final Brush brush;

    public yv(Brush brush, float alpha) {
        this.brush = brush;
    }
}
