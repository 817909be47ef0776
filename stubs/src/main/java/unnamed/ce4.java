package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's border modifier, collectIsFocusedAsState and autoSaver (j), under the name its callers use. */
public final class ce4 {
    /** autoSaver: saves a value as it is. */
    public static final Function2 j = (scope, value) -> value;

    /** border(width, color, shape). */
    public static wr2 q(wr2 modifier, float width, long color, Object shape) {
        return ModifierChain.add(modifier, new ModifierChain.Border(width, color, shape));
    }

    /** collectIsFocusedAsState: the focus of the views clickable with this source. */
    public static ew2 v(dv2 interactionSource, sk1 composer, int changed) {
        return interactionSource.focused;
    }
}
