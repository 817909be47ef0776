package unnamed;

/** Stands in for the end of Compose's withTransform under the name DrawContexts: restores the canvas and the size. */
public final class DrawContexts {
    public static void restoreState(DrawingContext context, long size) {
        context.canvas.restore();
        context.size = size;
    }
}
