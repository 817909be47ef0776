package unnamed;

import java.util.ArrayList;

/**
 * The guide's window (startMillis to endMillis), its segments in time order, and where now falls
 * in it as a fraction (null outside the window).
 */
public final class TimelineState {
    public final long startMillis;
    public final long endMillis;
    public final ArrayList segments;
    public final Float nowMarker;

    public TimelineState(long startMillis, long endMillis, ArrayList segments, Float nowMarker) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.segments = segments;
        this.nowMarker = nowMarker;
    }
}
