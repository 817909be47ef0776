package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for Room's ObservedTableStates, internal to Room (invented name): per tracked table,
 * its observer count and whether its triggers are in place.
 */
public final class TableTracker {
    public final ReentrantLock syncLock = new ReentrantLock();
    public final ReentrantLock countLock = new ReentrantLock();
    public boolean syncing;
    public boolean pendingRefresh;
    public final long[] observerCounts;
    public final boolean[] trackedStates;

    public TableTracker(int tableCount) {
        this.observerCounts = new long[tableCount];
        this.trackedStates = new boolean[tableCount];
    }
}
