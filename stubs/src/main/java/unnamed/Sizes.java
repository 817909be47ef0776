package unnamed;

/** Stands in for Compose's size modifiers under the name Sizes. */
public final class Sizes {
    public static UiModifier fillWidth(UiModifier modifier, float fraction) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Fill(fraction, 0f));
    }

    public static UiModifier width(UiModifier modifier, float dp) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Size(dp, Float.NaN));
    }
}
