package unnamed;

/** Stands in for Compose's padding modifiers under the name PaddingModifiers. */
public final class PaddingModifiers {
    /**
     * Ignores the defaults mask and uses each value as passed, and, unlike Compose, does not throw
     * on negative padding.
     */
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(start, top, end, bottom));
    }

    public static UiModifier paddingSides(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(start, top, end, bottom));
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
    }

    /** paddingSymmetric with its defaults mask (the defaulted sides are 0 as passed). */
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    public static UiModifier paddingXY(UiModifier modifier, float horizontal, float vertical) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(all, all, all, all));
    }
}
