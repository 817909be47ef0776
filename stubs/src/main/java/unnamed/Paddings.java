package unnamed;

/** Stands in for Compose's padding modifiers under the name Paddings. */
public final class Paddings {
    /**
     * Ignores the defaults mask and, unlike Compose, accepts negative padding without throwing.
     */
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(start, top, end, bottom));
    }

    public static UiModifier sides(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(start, top, end, bottom));
    }

    public static UiModifier symmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
    }
}
