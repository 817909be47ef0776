package unnamed;

/** Stands in for Compose's Composer.Empty under the holder name SlotMarker.EMPTY (the same object as ag0.a). */
public final class SlotMarker {
    public static final zf0 EMPTY = ag0.a;
}
