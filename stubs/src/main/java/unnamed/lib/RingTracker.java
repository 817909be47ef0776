package unnamed.lib;

/**
 * Stands in for Compose's VelocityTracker1D as DragTracker names it (unnamed.RingTracker is another helper): the
 * last samples (uptime ms, axis position px) in a ring of the given size.
 */
public final class RingTracker {
    final long[] times;
    final float[] positions;
    int index = -1;

    public RingTracker(int size) {
        times = new long[size];
        positions = new float[size];
    }

    public void addDataPoint(long timeMillis, float position) {
        index = (index + 1) % times.length;
        times[index] = timeMillis;
        positions[index] = position;
    }
}
