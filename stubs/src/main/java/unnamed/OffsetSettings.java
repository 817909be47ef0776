package unnamed;

/**
 * Stands in for an unidentified library value copied through its builder with a new start-end
 * range (CommonUtils.copyWithOffset): the placement, a builder and the range it is built with.
 */
public final class OffsetSettings {
    public final Placement placement;

    public OffsetSettings(Placement placement) {
        this.placement = placement;
    }

    public OffsetSettingsBuilder newBuilder() {
        OffsetSettingsBuilder builder = new OffsetSettingsBuilder();
        builder.range = new PlacementRange(placement.getStart(), placement.getEnd());
        return builder;
    }
}
