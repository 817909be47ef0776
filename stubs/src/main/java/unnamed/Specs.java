package unnamed;

/** Stands in for Compose's infiniteRepeatable and tween under the name Specs (specs of animations that jump). */
public final class Specs {
    public static MotionSpec infiniteRepeatable(Object spec, int defaults) {
        return new MotionSpec();
    }

    public static MotionSpec tween(int durationMillis, Object easing, int defaults) {
        return new MotionSpec();
    }
}
