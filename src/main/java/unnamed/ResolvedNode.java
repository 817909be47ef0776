/*
 * Job node that decides once, in its constructor, whether an ancestor takes over exception
 * handling. It attaches to the parent, follows parent links upward through ChildEntry handles and
 * stores whether any ancestor's handlesException returns true. handlesException reports that
 * stored flag, onCancelComplete always returns true, and complete finishes the job with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.ParentJob;
import sun.misc.Unsafe;

public class ResolvedNode extends JobBase {
    /**
     * Set once and never updated, so later changes among ancestors do not affect it.
     */
    public final boolean isRootReached;

    public ResolvedNode(ParentJob parent) {
        super(true);
        final JobEntry entry;
        initParent(parent);
        final Unsafe unsafe = UnsafeHolder.UNSAFE;
        final long offset = JobBase.PARENT_OFFSET;
        // Read volatilely at PARENT_OFFSET after initParent. A handle that is not a ChildEntry,
        // null included, leaves the flag false without a walk.
        ChildLink handle = (ChildLink) unsafe.getObjectVolatile(this, offset);
        if (handle instanceof ChildEntry) {
            entry = (ChildEntry) handle;
        } else {
            entry = null;
        }
        boolean reached = false;
        if (entry != null) {
            JobBase job = entry.getJob();
            // Walk up the parent chain until some ancestor handles exceptions.
            while (true) {
                if (job.handlesException()) {
                    reached = true;
                    break;
                }
                final ChildLink nextHandle = (ChildLink) UnsafeHolder.UNSAFE.getObjectVolatile(job, offset);
                JobEntry nextEntry = nextHandle instanceof ChildEntry ? (ChildEntry) nextHandle : null;
                // The walk ends with false at the first job whose link is not a ChildEntry.
                if (nextEntry == null) {
                    break;
                }
                job = nextEntry.getJob();
            }
        }
        this.isRootReached = reached;
    }

    @Override
    public final boolean handlesException() {
        return this.isRootReached;
    }

    @Override
    public final boolean onCancelComplete() {
        return true;
    }

    public final void complete() {
        makeCompleting(Unit.INSTANCE);
    }
}
