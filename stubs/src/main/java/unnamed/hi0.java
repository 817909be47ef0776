package unnamed;

/** Stands in for Compose's focusGroup/focusRestorer modifier (obfuscated hi0.v): focus moves by the views here. */
public final class hi0 {
    public static wr2 v(wr2 modifier) {
        return modifier;
    }
}
