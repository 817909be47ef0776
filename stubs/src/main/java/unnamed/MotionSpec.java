package unnamed;

/** Stands in for Compose's TweenSpec under the name MotionSpec; the stand-in's animations jump to their target. */
public final class MotionSpec {
}
