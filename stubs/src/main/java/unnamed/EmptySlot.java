package unnamed;

/** Stands in for Compose's Composer.Empty under the holder name EmptySlot.VALUE (the same object as ag0.a). */
public final class EmptySlot {
    public static final zf0 VALUE = ag0.a;
}
