package unnamed;

/** Stands in for the builder of the unidentified library value OffsetSettings. */
public final class OffsetSettingsBuilder {
    public PlacementRange range;

    public OffsetSettings build() {
        return new OffsetSettings(range);
    }
}
