package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's Canvas under the name LayerCanvas: the Android Canvas the node's view draws on. */
public final class LayerCanvas {
    final Canvas canvas;

    LayerCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    /** saveLayer(bounds, paint): what is drawn until restore is composed with the paint's alpha and filter. */
    public void saveLayer(LayerBounds bounds, DrawPaint paint) {
        canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, ((PaintFactory.AndroidDrawPaint) paint).paint);
    }

    public void restore() {
        canvas.restore();
    }
}
