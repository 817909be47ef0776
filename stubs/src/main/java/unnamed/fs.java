package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DelayKt;

/** Stands in for Compose's clickable and focusRequester modifiers (named fs), and kotlinx.coroutines' delay (x). */
public final class fs {
    /** clickable(interactionSource, indication, onClick). */
    public static wr2 q(wr2 modifier, dv2 interactionSource, Object indication, Function0 onClick, int defaults) {
        return ModifierChain.add(modifier, new ModifierChain.Click(onClick, interactionSource, true));
    }

    /** clickable(onClick) with its defaults. */
    public static wr2 r(int defaults, Function0 onClick, wr2 modifier, Object label, boolean unused) {
        return ModifierChain.add(modifier, new ModifierChain.Click(onClick, null, true));
    }

    /** focusRequester(requester). */
    public static wr2 C(wr2 modifier, ig1 requester) {
        return ModifierChain.add(modifier, new ModifierChain.FocusTarget(requester));
    }

    /** delay(timeMillis). */
    public static Object x(long timeMillis, Object continuation) {
        return DelayKt.delay(timeMillis, (Continuation) continuation);
    }
}
