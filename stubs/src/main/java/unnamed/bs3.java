package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's RecomposeScopeImpl (named bs3): d is the update block a restartable
 * function leaves for itself. The stand-in recomposes from the root, so the block is kept, not needed.
 */
public class bs3 {
    public Function2 d;
}
