package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's rememberInfiniteTransition, InfiniteTransition.animateFloat and
 * Modifier.drawBehind under the name Transitions: a looping animation shows its initial value.
 */
public final class Transitions {
    public static InfiniteTransition rememberTransition(String label, sk1 composer, int changed) {
        return (InfiniteTransition) Remembers.remember(composer, false, InfiniteTransition::new);
    }

    public static State animateFloat(LoopingTransition transition, float initial, float target, Object spec, String label,
            sk1 composer, int changed, int defaults) {
        return Remembers.animated(composer, initial);
    }

    /** drawBehind(block): the block draws on the node's background. */
    public static Modifier composed(Modifier modifier, Function1 block) {
        return ModifierChain.add(modifier, new ModifierChain.DrawBehind(block));
    }
}
