package unnamed;

/**
 * Stands in for Compose's graphics Canvas (DrawCanvas) as UnsupportedDrawScope implements it, with the types
 * it names: ImageBitmap (CanvasImage), Path (CanvasPath), Paint (DrawPaint: the alpha and colour filter a
 * Painter's layer is drawn with, an Android Paint made by PaintFactory.create).
 */
interface DrawCanvas {
    void drawImage(CanvasImage image, DrawPaint paint);
    void translate(float left, float top);
    void rotate(float degrees);
    void drawCircle(float radius, long center, DrawPaint paint);
    void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstOffset, DrawPaint paint);
    void clipRect(float left, float top, float right, float bottom, int clipOp);
    void scale(float scaleX, float scaleY);
    void drawPath(CanvasPath path, DrawPaint paint);
    void restore();
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint);
    void save();
    void drawLine(long start, long end, DrawPaint paint);
    void reset();
    void saveLayer(Bounds bounds, DrawPaint paint);
    void drawRect(float left, float top, float right, float bottom, DrawPaint paint);
    void transform(float[] matrix);
    void flush();
    void clipPath(CanvasPath path);
    void drawOval(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint);
}

interface CanvasImage {
}

interface CanvasPath {
}

interface DrawPaint {
    void setAlpha(float alpha);

    void setColorFilter(TintFilter filter);
}
