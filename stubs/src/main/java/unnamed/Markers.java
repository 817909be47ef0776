package unnamed;

/** Stands in for Compose's Composer.Empty under the holder name Markers.EMPTY (the same object as ag0.a). */
public final class Markers {
    public static final zf0 EMPTY = ag0.a;
}
