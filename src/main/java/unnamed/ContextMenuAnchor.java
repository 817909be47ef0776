/*
 * Anchors a context menu at a fixed offset inside a placed layout. The menu state comes from the
 * anchor holder. The position is the offset converted through the given coordinates into the
 * anchor's layout, and the bounds are a zero-size box at that point.
 */
package unnamed;

public final class ContextMenuAnchor implements MenuAnchor {
    public final AnchorHolder anchorHolder;
    public final long offset;

    public ContextMenuAnchor(AnchorHolder anchorHolder, long j) {
        this.anchorHolder = anchorHolder;
        this.offset = j;
    }

    @Override
    public MenuState createMenuState() {
        return AnchorStates.stateFor(this.anchorHolder);
    }

    @Override
    public long calculatePosition(LayoutCoords density) {
        // The anchor layout must be placed before the menu opens. Otherwise Failures.fail is
        // reached with a message, instead of computing a position.
        LayoutCoords layoutCoordinates = (LayoutCoords) this.anchorHolder.anchorLayout.getValue();
        if (layoutCoordinates != null) {
            return density.positionRelativeTo(layoutCoordinates, this.offset);
        }
        Failures.fail("Tried to open context menu before the anchor was placed.");
        RuntimeChecks.markUnreachable();
        return 0L;
    }

    @Override
    public LayerBounds calculateOffset(LayoutCoords density) {
        return BoundsFactory.fromOffsetAndSize(calculatePosition(density), 0L);
    }
}
