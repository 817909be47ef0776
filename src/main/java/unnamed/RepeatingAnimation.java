/*
 * Makes a bounded animation spec repeat. The constructor rejects a zero duration on a
 * FixedDurationSpec or in a WrappedSpec's config. createState builds a RepeatingRunner whose
 * period is the animation's delay plus its duration, in nanoseconds, starting at offset zero.
 * Equality and hash code use the spec and the repeat setting.
 */
package unnamed;

/**
 * Repeats a finite animation indefinitely; a zero-duration animation is rejected.
 */
public final class RepeatingAnimation implements AnimationFactory {
    public final BoundedAnimationSpec animation;
    public final RepeatSetting interpolator;

    public RepeatingAnimation(BoundedAnimationSpec animation, RepeatSetting interpolator) {
        this.animation = animation;
        this.interpolator = interpolator;
        // Spec types other than these two are not checked for a zero duration.
        if (animation instanceof FixedDurationSpec
                ? ((FixedDurationSpec) animation).durationMillis == 0
                : animation instanceof WrappedSpec && ((WrappedSpec) animation).config.durationMillis == 0) {
            ErrorLogger.fail("Animation to be infinitely repeated cannot have a 0-duration");
            // If fail returns, throw null still stops construction by raising a
            // NullPointerException.
            throw null;
        }
    }

    @Override
    public final AnimationRunner createState(ValueConverter twoWayConverter) {
        TimedAnimation anim = animation.createAnimation(twoWayConverter);
        RepeatingRunner result = new RepeatingRunner();
        result.animation = anim;
        result.mode = interpolator;
        int delay = anim.delay();
        // For example, a delay of 100 ms and a duration of 300 ms give 400,000,000 ns per
        // iteration; the long literal makes the multiplication use 64 bits.
        result.durationNanos = (anim.duration() + delay) * 1000000L;
        result.offsetNanos = 0L;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof RepeatingAnimation) {
            RepeatingAnimation other = (RepeatingAnimation) o;
            // The repeat setting is compared by identity, not with equals.
            return other.animation.equals(this.animation)
                    && other.interpolator == this.interpolator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the last term adds nothing.
        int hash = (animation.hashCode() * 31
                + interpolator.hashCode()) * 31
                + Long.hashCode(0L);
        return hash;
    }
}
