package unnamed;

/** Stands in for the empty Modifier under the name Modifiers.NONE, and Modifier.then under withModifier. */
public final class Modifiers {
    public static final tr2 NONE = tr2.b;

    public static wr2 withModifier(wr2 modifier, ItemGenerator other) {
        return ModifierChain.join(modifier, other);
    }
}
