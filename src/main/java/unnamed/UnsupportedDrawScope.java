/*
 * Drawing target on which every operation throws UnsupportedOperationException. This includes
 * draws, clips, transforms, save, restore and flush. A caller that draws through it gets the
 * exception on its first call, and nothing is recorded.
 */
package unnamed;

public final class UnsupportedDrawScope implements DrawCanvas {
    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final UnsupportedDrawScope INSTANCE = new UnsupportedDrawScope();

    @Override
    public final void drawImage(CanvasImage image, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float left, float top) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * None of the arguments are read, so null or out-of-range values still produce the same
     * exception.
     */
    @Override
    public final void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstOffset, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float scaleX, float scaleY) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(CanvasPath path, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Since save throws first, a caller that pairs save with restore in a finally block gets a
     * second exception from restore.
     */
    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long start, long end, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(Bounds bounds, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix is not read, so a null or wrongly sized array still gives
     * UnsupportedOperationException rather than another exception.
     */
    @Override
    public final void transform(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    /**
     * Flushing fails too, so nothing can be committed through this canvas.
     */
    @Override
    public final void flush() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(CanvasPath path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, float startAngle, float sweepAngle, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }
}
