package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The playback bar's effect, run again when its state changes: the bar's bounds follow the tracker's,
 * and the thumb's offset the played fraction of the bar's width.
 */
public final class EffectBlock implements Function2 {
    public final BarState state;
    public final LayoutTracker tracker;
    public final AnimatedValue bounds;
    public final AnimatedValue offset;

    public EffectBlock(BarState state, LayoutTracker tracker, AnimatedValue bounds, AnimatedValue offset, Continuation completion, int defaults) {
        this.state = state;
        this.tracker = tracker;
        this.bounds = bounds;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        os3 area = tracker.bounds;
        bounds.snapTo((Continuation) continuation, area);
        offset.snapTo((Continuation) continuation, (area.c - area.a) * (Float) state.fraction.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
