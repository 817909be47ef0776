package unnamed;

import kotlin.jvm.functions.Function1;

/** The playback bar's positioned callback (kind 0): keeps the bounds it is given in the tracker. */
public final class TrackerCallback implements Function1 {
    public final int kind;
    public final LayoutTracker tracker;

    public TrackerCallback(int kind, LayoutTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object bounds) {
        tracker.bounds = (os3) bounds;
        return kotlin.Unit.INSTANCE;
    }
}
