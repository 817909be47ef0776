package unnamed;

/** Stands in for Compose's BrushStyle (obfuscated yv): text drawn with a brush at an alpha. */
public final class yv {
    final ag2 brush;

    public yv(ag2 brush, float alpha) {
        this.brush = brush;
    }
}
