package unnamed;

/**
 * Stands in for the Compose animation-core types RepeatingAnimation (InfiniteRepeatableSpec) names:
 * AnimationSpec (AnimationFactory), VectorizedAnimationSpec (AnimationRunner), FiniteAnimationSpec
 * (BoundedAnimationSpec), TweenSpec (FixedDurationSpec), KeyframesSpec and its config (WrappedSpec,
 * SpecConfig), RepeatMode (RepeatSetting), VectorizedDurationBasedAnimationSpec (TimedAnimation) and
 * VectorizedInfiniteRepeatableSpec (RepeatingRunner, the state it fills in).
 */
interface AnimationFactory {
    AnimationRunner createState(ValueConverter converter);
}

interface AnimationRunner {
}

interface BoundedAnimationSpec {
    TimedAnimation createAnimation(ValueConverter converter);
}

abstract class FixedDurationSpec implements BoundedAnimationSpec {
    public int durationMillis;
}

abstract class WrappedSpec implements BoundedAnimationSpec {
    public SpecConfig config;
}

final class SpecConfig {
    public int durationMillis;
}

interface RepeatSetting {
}

interface TimedAnimation {
    int delay();

    int duration();
}

final class RepeatingRunner implements AnimationRunner {
    public TimedAnimation animation;
    public RepeatSetting mode;
    public long durationNanos;
    public long offsetNanos;
}
