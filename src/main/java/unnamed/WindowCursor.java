/*
 * Holds a window index, a position taken from an ep2 resume point (-1 without one) and, when that
 * point's b() is true, the point itself as a checkpoint. isAcceptable decides whether an incoming
 * f8 event lies past this cursor. updateWindowIndex remaps the window index onto a replacement
 * timeline and reports whether the cursor still resolves.
 */
package unnamed;

public final class WindowCursor {

    public boolean ended;
    public boolean finished;
    public final bu0 owner;
    public final String id;
    public int windowIndex;
    public long positionMs;
    public ep2 checkpoint;

    public WindowCursor(bu0 owner, String id, int windowIndex, ep2 resumePoint) {
        this.owner = owner;
        this.id = id;
        this.windowIndex = windowIndex;
        long j = -1;
        if (resumePoint != null) {
            j = resumePoint.d;
        }
        this.positionMs = j;
        if (resumePoint != null && resumePoint.b()) {
            this.checkpoint = resumePoint;
        }
    }

    public final boolean isAcceptable(f8 event) {
        ep2 itemResumePoint = event.d;
        cu4 newTimeline = event.b;
        // Without a resume point on the event, only a differing window index counts.
        if (itemResumePoint == null) {
            if (this.windowIndex != event.c) {
                return true;
            }
            return false;
        } else if (this.positionMs == -1) {
            return false;
        } else {
            long contentPosition = itemResumePoint.d;
            long ownPosition = this.positionMs;
            if (contentPosition > ownPosition) {
                return true;
            }
            ep2 checkpoint = this.checkpoint;
            if (checkpoint == null) {
                return false;
            }
            int periodIndex = checkpoint.b;
            int itemPeriodIndex = newTimeline.b(itemResumePoint.a);
            int checkpointPeriodIndex = newTimeline.b(checkpoint.a);
            // The event must be at or past the checkpoint in both d and period order in
            // newTimeline; after that, a later period alone is enough.
            if (itemResumePoint.d >= checkpoint.d && itemPeriodIndex >= checkpointPeriodIndex) {
                if (itemPeriodIndex > checkpointPeriodIndex) {
                    return true;
                }
                if (itemResumePoint.b()) {
                    int sequenceNumber = itemResumePoint.b;
                    int itemAgeOffset = itemResumePoint.c;
                    // Within one period, b and then c are compared: checkpoint b 2, c 1 accepts
                    // item b 3, or b 2 with c 3, but not b 2 with c 1.
                    if (sequenceNumber > periodIndex || (sequenceNumber == periodIndex && itemAgeOffset > checkpoint.c)) {
                        return true;
                    }
                    return false;
                } else if (itemResumePoint.e == -1 || itemResumePoint.e > periodIndex) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    }

    public final boolean updateWindowIndex(cu4 oldTimeline, cu4 newTimeline) {
        int windowIndex = this.windowIndex;
        resolve: {
            if (windowIndex < oldTimeline.o()) {
                bu0 owner = this.owner;
                bu4 window = owner.a;
                oldTimeline.n(windowIndex, window);
                // The old window's periods from m to n are tried in order, and the first one
                // newTimeline still finds sets the new window index.
                for (int i = window.m; i <= window.n; i++) {
                    int periodIndex = newTimeline.b(oldTimeline.l(i));
                    if (periodIndex != -1) {
                        windowIndex = newTimeline.f(periodIndex, owner.b, false).c;
                        break resolve;
                    }
                }
                windowIndex = -1;
            } else if (windowIndex >= newTimeline.o()) {
                windowIndex = -1;
            }
        }
        this.windowIndex = windowIndex;
        if (windowIndex != -1) {
            ep2 checkpoint = this.checkpoint;
            // true requires a valid index and either no checkpoint or one whose key newTimeline
            // still finds.
            if (checkpoint == null || newTimeline.b(checkpoint.a) != -1) {
                return true;
            }
        }
        return false;
    }
}
