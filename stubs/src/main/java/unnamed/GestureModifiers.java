package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's pointerInput(Unit) modifier under the name GestureModifiers.withInput: the
 * element is kept in the chain; the host gets D-pad keys, no pointer events, and does not run it.
 */
public final class GestureModifiers {
    public static UiModifier withInput(UiModifier modifier, Function1 block) {
        return ModifierChain.add(modifier, block);
    }
}
