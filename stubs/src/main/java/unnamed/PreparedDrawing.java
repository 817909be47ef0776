package unnamed;

/** Stands in for what a Compose drawWithCache block prepares before drawing (invented name): its half width. */
public final class PreparedDrawing {
    public final float halfWidth;

    public PreparedDrawing(float halfWidth) {
        this.halfWidth = halfWidth;
    }
}
