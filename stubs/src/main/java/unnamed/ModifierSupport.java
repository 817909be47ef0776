package unnamed;

/** Stands in for Compose's materializeModifier under the name ModifierSupport. */
public final class ModifierSupport {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return ModifierChain.materialize(composer, modifier);
    }
}
