package unnamed;

/** Stands in for an unidentified remember helper's source built on a tracker. */
public final class CachedSource {
    public final RingTracker tracker;

    public CachedSource(RingTracker tracker) {
        this.tracker = tracker;
    }
}
