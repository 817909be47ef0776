package unnamed;

/** Stands in for Compose's Offset as an animation velocity under the name MotionValue (RESTING = Offset.Zero). */
public final class MotionValue {
    public static final MotionValue RESTING = new MotionValue();
}
