/*
 * draw caches the last alpha, color filter and layout direction, and reacts only when the caller
 * passes a value that differs from the cache. A subclass can take over alpha or the filter by
 * returning true from applyAlpha or applyColorFilter. Otherwise both go through an offscreen layer
 * whose paint is created lazily and reused. Drawing runs inside an inset of the draw context's
 * transform that shrinks the area to the requested size. The inset is undone on both normal and
 * exceptional exit.
 */
package unnamed;

/**
 * Base for drawable content that applies alpha, a color filter and the layout direction before drawing itself.
 */
public abstract class Painter {
    /**
     * Starts at 1, so a first draw at full opacity changes nothing and needs no layer.
     */
    public float alpha = 1.0f;
    public TintFilter     colorFilter;
    public DrawPaint     layerPaint;
    /**
     * True while an alpha other than 1 or a non-null color filter is applied through the layer
     * paint rather than by the subclass.
     */
    public boolean usingLayer;
    /**
     * Starts at Ltr, so onLayoutDirection first runs only when a scope reports another direction.
     */
    public LayoutDirectionKind      layoutDirection = LayoutDirectionKind.Ltr;

    public abstract long intrinsicSize();

    public abstract void onDraw(DrawingScope drawScope);

    /**
     * Returning true means the subclass applied the alpha itself, and draw leaves the layer paint
     * and usingLayer untouched; the default false sends alpha through the layer.
     */
    public boolean applyAlpha(float alpha) {
        return false;
    }

    public boolean applyColorFilter(TintFilter colorFilter) {
        return false;
    }

    /**
     * Called only when the scope's direction differs from the cached one, and before the new
     * direction is cached.
     */
    public void onLayoutDirection(LayoutDirectionKind layoutDirection) {
    }

    public final void draw(DrawingScope drawScope, long size, float alpha, TintFilter colorFilter) {
        if (!(this.alpha == alpha)) {
            if (!applyAlpha(alpha)) {
                DrawPaint layerPaint = this.layerPaint;
                // Back at full opacity, the existing paint is reset to alpha 1 and kept for reuse
                // rather than dropped.
                if (alpha == 1.0f) {
                    if (layerPaint != null) {
                        layerPaint.setAlpha(alpha);
                    }
                    // A color filter set earlier still needs the layer.
                    this.usingLayer = this.colorFilter != null;
                } else {
                    if (layerPaint == null) {
                        layerPaint = PaintFactory.create();
                        this.layerPaint = layerPaint;
                    }
                    layerPaint.setAlpha(alpha);
                    this.usingLayer = true;
                }
            }
            // The cache is updated even when applyAlpha handled the change, so the same alpha on
            // the next frame skips this block.
            this.alpha = alpha;
        }
        // Applies the same change detection and layer logic to the color filter as to alpha.
        if (!(LongComparison.areEqual(this.colorFilter, colorFilter))) {
            if (!applyColorFilter(colorFilter)) {
                DrawPaint layerPaint = this.layerPaint;
                if (colorFilter == null) {
                    if (layerPaint != null) {
                        layerPaint.setColorFilter(null);
                    }
                    // An alpha below 1 set earlier still needs the layer.
                    this.usingLayer = this.alpha != 1.0f;
                } else {
                    if (layerPaint == null) {
                        layerPaint = PaintFactory.create();
                        this.layerPaint = layerPaint;
                    }
                    layerPaint.setColorFilter(colorFilter);
                    this.usingLayer = true;
                }
            }
            this.colorFilter = colorFilter;
        }
        LayoutDirectionKind layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirection(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // Sizes are packed longs, with the width's float bits in the high 32 bits and the height's
        // in the low 32. width and height here are how far the scope exceeds the requested size: a
        // 100x80 scope and a 60x50 size give 40 and 30.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float x = Float.intBitsToFloat((int) (size >> 32));
        float width = intBitsToFloat - x;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        float x2 = Float.intBitsToFloat((int) (4294967295L & size));
        float height = intBitsToFloat2 - x2;
        CanvasTransform transform = (CanvasTransform) drawScope.getDrawContext().transform;
        // Moves the right and bottom edges in by those amounts, leaving a drawing area of exactly
        // the requested size at the top left.
        transform.inset(0.0f, 0.0f, width, height);
        // A zero or negative alpha draws nothing but still reaches the inset reversal below.
        if (alpha > 0.0f) {
            try {
                // A size whose width or height is not above 0 also skips drawing.
                if (Float.intBitsToFloat((int) (size >> 32)) > 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) > 0.0f) {
                    if (this.usingLayer) {
                        float intBitsToFloat3 = Float.intBitsToFloat((int) (size >> 32));
                        float intBitsToFloat4 = Float.intBitsToFloat((int) (size & 4294967295L));
                        long widthBits = Float.floatToRawIntBits(intBitsToFloat3);
                        // Repacks the size from its two floats and bounds the layer from offset 0
                        // to that size.
                        LayerBounds bounds = BoundsFactory.fromOffsetAndSize(0L, ((4294967295L & Float.floatToRawIntBits(intBitsToFloat4)) | (widthBits << 32)));
                        LayerCanvas canvas = drawScope.getDrawContext().getCanvas();
                        DrawPaint paint = this.layerPaint;
                        if (paint == null) {
                            paint = PaintFactory.create();
                            this.layerPaint = paint;
                        }
                        // The canvas is restored whether onDraw returns or throws, which keeps
                        // saveLayer and restore paired.
                        try {
                            canvas.saveLayer(bounds, paint);
                            onDraw(drawScope);
                            canvas.restore();
                        } catch (Throwable th) {
                            canvas.restore();
                            throw th;
                        }
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable th2) {
                // On an exception, the inset is reversed before rethrowing, just as after a normal
                // draw, so the transform is left as the caller had it.
                CanvasTransform transform2 = (CanvasTransform) drawScope.getDrawContext().transform;
                transform2.inset(-0.0f, -0.0f, -width, -height);
                throw th2;
            }
        }
        CanvasTransform transform3 = (CanvasTransform) drawScope.getDrawContext().transform;
        transform3.inset(-0.0f, -0.0f, -width, -height);
    }
}
