/*
 * tryAdd records the tracker's current offset only while pendingOffset is negative, lowering
 * tracker.minimum to it when it is smaller. drain resets pendingOffset to -1 and clears owner
 * before flushing at the saved offset, so the next tryAdd can succeed.
 */
package unnamed;

import unnamed.lib.FutureSource;
import unnamed.lib.uk0;

public final class PendingRequest extends BaseRequest {

    public long pendingOffset;

    public FutureSource owner;

    @Override
    public final uk0[] drain(Request activeRequest) {
        Tracker tracker = (Tracker) activeRequest;
        long offset = this.pendingOffset;
        this.pendingOffset = -1L;
        this.owner = null;
        return tracker.flush(offset);
    }

    @Override
    public final boolean tryAdd(Request activeRequest) {
        Tracker tracker = (Tracker) activeRequest;
        if (pendingOffset < 0) {
            long current = tracker.current;
            long minimum = tracker.minimum;
            if (current < minimum) {
                tracker.minimum = current;
            }
            pendingOffset = current;
            return true;
        }
        return false;
    }
}
