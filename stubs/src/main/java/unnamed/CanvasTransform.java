package unnamed;

import android.graphics.Canvas;

/**
 * Stands in for Compose's DrawTransform under the name CanvasTransform (pivots are packed offsets in px); inset
 * moves the origin by (left, top) and takes left + right, top + bottom off the drawing size.
 */
public final class CanvasTransform {
    private final Canvas canvas;
    private final DrawingContext context;

    CanvasTransform(Canvas canvas, DrawingContext context) {
        this.canvas = canvas;
        this.context = context;
    }

    public void inset(float left, float top, float right, float bottom) {
        canvas.translate(left, top);
        float width = DrawingScope.x(context.size) - left - right;
        float height = DrawingScope.y(context.size) - top - bottom;
        context.size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public void translate(float left, float top) {
        canvas.translate(left, top);
    }

    public void rotate(float degrees, long pivot) {
        canvas.rotate(degrees, DrawingScope.x(pivot), DrawingScope.y(pivot));
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        canvas.scale(scaleX, scaleY, DrawingScope.x(pivot), DrawingScope.y(pivot));
    }
}
