package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The playback bar's pointer input: a tap or drag would move the thumb of the given size. A TV gets
 * D-pad keys only, so the block has no pointer events to wait for and returns at once.
 */
public final class GestureBlock implements Function1 {
    public final LayoutTracker tracker;
    public final BarState state;
    public final AnimatedValue bounds;
    public final AnimatedValue offset;
    public final float thumbSize;

    public GestureBlock(LayoutTracker tracker, BarState state, AnimatedValue bounds, AnimatedValue offset, float thumbSize) {
        this.tracker = tracker;
        this.state = state;
        this.bounds = bounds;
        this.offset = offset;
        this.thumbSize = thumbSize;
    }

    @Override
    public Object invoke(Object pointerScope) {
        return kotlin.Unit.INSTANCE;
    }
}
