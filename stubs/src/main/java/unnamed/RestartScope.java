package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's RecomposeScopeImpl under the descriptive name (block, updateBlock); the
 * same object is the bs3 of screens.
 */
public final class RestartScope extends bs3 {
    public Function2 block;
    public Function2 updateBlock;
}
