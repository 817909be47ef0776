package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's onKeyEvent and focusable modifiers under the name KeyModifiers. */
public final class KeyModifiers {
    /** onKeyEvent(handler): the handler gets the Android KeyEvent and answers whether it took it. */
    public static wr2 onKeyEvent(wr2 modifier, Function1 handler) {
        return ModifierChain.add(modifier, new ModifierChain.Keys(handler));
    }

    /** focusable(). */
    public static wr2 focusable(wr2 modifier) {
        return ModifierChain.add(modifier, new ModifierChain.Click(null, null, true));
    }
}
