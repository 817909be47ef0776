package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's onGloballyPositioned modifier under the name ModifierOps.thenCallback: the
 * element is kept in the chain; the host lays views out itself and does not call it.
 */
public final class ModifierOps {
    public static UiModifier thenCallback(UiModifier modifier, Function1 onPositioned) {
        return ModifierChain.add(modifier, onPositioned);
    }
}
