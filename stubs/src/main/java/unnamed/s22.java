package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's rememberComposableLambda (I) and graphicsLayer { block } (B) in the merged class s22. */
public final class s22 {
    public static we0 I(int key, Object block, sk1 composer) {
        we0 lambda = (we0) Remembers.remember(composer, false, () -> new we0(key, block, true));
        lambda.block = block;
        return lambda;
    }

    /** graphicsLayer { block }. */
    public static wr2 B(wr2 modifier, Function1 block) {
        return ModifierChain.add(modifier, new ModifierChain.LayerFn(block));
    }
}
