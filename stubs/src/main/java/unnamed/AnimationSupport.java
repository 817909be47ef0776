package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's rememberInfiniteTransition, animateFloat and drawBehind under the name AnimationSupport. */
public final class AnimationSupport {
    public static LoopingTransition rememberLoopingTransition(String label, ComposeContext composer, int changed) {
        return Transitions.rememberTransition(label, composer, changed);
    }

    public static AnimatedFloatState animateFloat(LoopingTransition transition, float initial, float target, Object spec,
            String label, ComposeContext composer, int changed, int defaults) {
        return (AnimatedFloatState) Transitions.animateFloat(transition, initial, target, spec, label, composer, changed, defaults);
    }

    public static UiModifier applyDrawing(UiModifier modifier, Function1 block) {
        return (UiModifier) Transitions.composed((Modifier) modifier, block);
    }
}
