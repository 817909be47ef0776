package unnamed;

/** Stands in for Compose's background modifier under the name Backgrounds. */
public final class Backgrounds {
    public static UiModifier background(UiModifier modifier, long color, Object shape) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Background(color, shape));
    }
}
