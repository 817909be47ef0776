package unnamed;

/** Where the playback bar was laid out, as its positioned callback last reported it. */
public final class LayoutTracker {
    public os3 bounds = os3.ZERO;
}
