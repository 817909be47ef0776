package unnamed;

/** Stands in for the start-end range an OffsetSettings builder takes. */
public final class PlacementRange extends Placement {
    public PlacementRange(int start, int end) {
        super(start, end);
    }
}
