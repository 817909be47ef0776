package unnamed;

/** Stands in for Compose's DrawContext under the name DrawingContext: the canvas, its transform and the drawing size. */
public final class DrawingContext {
    public final CanvasTransform transform;
    final LayerCanvas canvas;
    long size;

    DrawingContext(LayerCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new CanvasTransform(canvas.canvas, this);
    }

    public long getSize() {
        return size;
    }

    public LayerCanvas getCanvas() {
        return canvas;
    }
}
