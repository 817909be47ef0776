package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for Compose's Animatable under the name AnimatedValue: the value is observable state,
 * and animateTo and snapTo set it to the target at once.
 */
public class AnimatedValue {
    private final StateCell state;

    public AnimatedValue(Object initial, ValueConverter converter, Object visibilityThreshold, int defaults) {
        state = new StateCell(initial);
    }

    public final Object getValue() {
        return state.getValue();
    }

    public final Object snapTo(Continuation continuation, Object target) {
        state.setValue(target);
        return kotlin.Unit.INSTANCE;
    }

    /** animateTo(target, spec, initialVelocity, block) with its defaults. */
    public static Object animateTo(AnimatedValue animatable, Object target, Object spec, Object velocity, Object block,
            Continuation continuation, int defaults) {
        return animatable.snapTo(continuation, target);
    }
}
