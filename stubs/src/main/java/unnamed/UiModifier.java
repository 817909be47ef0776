package unnamed;

/** Stands in for Compose's Modifier under the name UiModifier; ModifierChain is the implementation. */
public interface UiModifier extends wr2 {
    UiModifier then(UiModifier other);
}
