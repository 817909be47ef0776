package unnamed;

/** Stands in for Compose's Composer.Empty under the holder name Composables.EMPTY (the same object as ag0.a). */
public final class Composables {
    public static final zf0 EMPTY = ag0.a;
}
