package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's DrawTransform under the name CanvasTransform (pivots are packed offsets in px). */
public final class CanvasTransform {
    private final Canvas canvas;

    CanvasTransform(Canvas canvas) {
        this.canvas = canvas;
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
