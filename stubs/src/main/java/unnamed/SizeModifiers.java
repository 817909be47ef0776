package unnamed;

/** Stands in for Compose's size modifiers under the name SizeModifiers. */
public final class SizeModifiers {
    public static UiModifier fillWidthFraction(UiModifier modifier, float fraction) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Fill(fraction, 0f));
    }

    public static UiModifier width(UiModifier modifier, float dp) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Size(dp, Float.NaN));
    }

    public static UiModifier height(UiModifier modifier, float dp) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Size(Float.NaN, dp));
    }

    public static UiModifier size(UiModifier modifier, float dp) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Size(dp, dp));
    }

    /** widthIn(max): the width is left to the content here. */
    public static UiModifier maxWidth(UiModifier modifier, float dp) {
        return modifier;
    }
}
