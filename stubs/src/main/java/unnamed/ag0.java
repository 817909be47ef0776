package unnamed;

/** Stands in for Compose's Composer.Companion (named ag0): a = Composer.Empty, the one empty-slot value. */
public final class ag0 {
    public static final zf0 a = new zf0();
}
