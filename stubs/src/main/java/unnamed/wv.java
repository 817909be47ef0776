package unnamed;

/**
 * Stands in for Compose's Brush (named wv): a(alpha, size, paint) is applyTo, which sets the brush on an
 * AndroidPaint (xb) for a drawing of that size (ShaderBrushPainter is the shader brush).
 */
public abstract class wv {
    public abstract void a(float alpha, long size, xb paint);
}
