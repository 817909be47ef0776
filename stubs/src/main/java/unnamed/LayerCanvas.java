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

    public void restore() {
        canvas.restore();
    }
}
