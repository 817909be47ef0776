package unnamed;

/** Stands in for Compose's tween, infiniteRepeatable and spring under the name AnimationSpecs (specs of animations that jump). */
public final class AnimationSpecs {
    public static MotionSpec tween(int durationMillis, Object easing, int defaults) {
        return new MotionSpec();
    }

    public static MotionSpec repeatForever(Object spec, int defaults) {
        return new MotionSpec();
    }

    public static MotionSpec spring(int defaults, Object visibilityThreshold) {
        return new MotionSpec();
    }
}
