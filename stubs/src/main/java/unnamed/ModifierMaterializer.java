package unnamed;

/** Stands in for Compose's materializeModifier under the name ModifierMaterializer. */
public final class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return ModifierChain.materialize(composer, modifier);
    }
}
