package unnamed;

/** Stands in for Compose's Animatable(initialValue: Float) under the name AnimatedValues.of. */
public final class AnimatedValues {
    public static AnimatedValue of(float initial) {
        return new AnimatedValue(initial, null, null, 12);
    }
}
