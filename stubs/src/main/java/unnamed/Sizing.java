package unnamed;

/** Stands in for Compose's size modifiers under the name Sizing. */
public final class Sizing {
    public static final FillElement fillMax = xb4.c;

    public static UiModifier width(UiModifier modifier, float dp) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Size(dp, Float.NaN));
    }

    public static UiModifier height(UiModifier modifier, float dp) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Size(Float.NaN, dp));
    }
}
