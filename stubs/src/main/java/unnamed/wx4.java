package unnamed;

/** Stands in for Compose's background and offset modifiers (obfuscated wx4). */
public final class wx4 {
    /** background(color, shape). */
    public static wr2 R(wr2 modifier, long color, Object shape) {
        return ModifierChain.add(modifier, new ModifierChain.Background(color, shape));
    }

    /** offset(x, y). */
    public static wr2 o0(wr2 modifier, float x, float y) {
        return ModifierChain.add(modifier, new ModifierChain.Offset(x, y));
    }
}
