package unnamed;

/** Stands in for Compose's Placeable (MeasuredPlaceable): the measured size in px. */
public final class MeasuredPlaceable {
    public final int width, height;

    MeasuredPlaceable(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
