/*
 * Runs as a snapshot nested in a parent WritableSnapshot. The constructor tells the parent a child
 * has started. The completed flag then ensures childFinished runs at most once, from either
 * dispose or a successful apply. Under SnapshotRegistry.lock, a successful apply pushes this
 * snapshot's changes into the parent. It then makes this version the parent's id and moves the
 * child's pinned handles and previous ids up to the parent.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Nested snapshot that applies its changes into its parent {@link WritableSnapshot}.
 */
public final class TransactionTask extends WritableSnapshot {
    public final WritableSnapshot parent;
    public boolean completed;

    public TransactionTask(long version, SnapshotIds readScope, Callback onSuccess, Callback onError, WritableSnapshot parent) {
        super(version, readScope, onSuccess, onError);
        this.parent = parent;
        // Paired with the single childFinished call that dispose or apply makes.
        parent.childStarted();
    }

    @Override
    public final void dispose() {
        // A second dispose returns early, so it cannot report the child finished again.
        if (this.disposed) return;
        super.dispose();
        if (!this.completed) {
            this.completed = true;
            this.parent.childFinished();
        }
    }

    @Override
    public final ApplyResult apply() {
        // Merges nothing once the parent has been applied or disposed. completed stays false, so a
        // later dispose still reports the child finished.
        if (this.parent.applied || this.parent.disposed) {
            return new ApplyFailure(this);
        }
        ChangeSet info = this.modified;
        long version = this.id;
        // Merge data is computed before the lock is taken, and only if this snapshot has a change
        // set.
        HashMap it = info != null ? SnapshotRegistry.computeMerges(this.parent.getId(), this, this.parent.getInvalid()) : null;
        Object obj = SnapshotRegistry.lock;
        synchronized (obj) {
            SnapshotRegistry.checkOpen(this);
            // If there is no change set or it is empty, applying is skipped and abandon runs
            // instead.
            if (info != null && info.size != 0) {
                ApplyResult result = applyChanges(this.parent.getId(), info, it, this.parent.getInvalid());
                // Any other result is returned at once, leaving the parent's id, handles and
                // previous ids and this snapshot's completed flag unchanged.
                if (result.equals(ApplySuccess.INSTANCE)) {
                    ChangeSet parentModified = this.parent.getModified();
                    if (parentModified != null) {
                        parentModified.addAll(info);
                    } else {
                        // If the parent has no change set, this one is handed over and this
                        // snapshot drops its own reference.
                        this.parent.setModified(info);
                        this.modified = null;
                    }
                } else {
                    return result;
                }
            } else {
                abandon();
            }
            // The parent advances only if its id is below this version.
            if (CommonUtils.compare(this.parent.getId(), version) < 0) {
                this.parent.advance();
            }
            // Removes this version and the ids this child held before from the parent's invalid
            // set.
            this.parent.setInvalid(this.parent.getInvalid().clear(version).andNot(this.previousIds));
            this.parent.setId(version);
            WritableSnapshot handleTarget = this.parent;
            int handle = this.pinnedHandle;
            this.pinnedHandle = -1;
            // A negative handle means none is pinned; otherwise the handle is appended to a copy
            // of the parent's array that is one slot longer.
            if (handle < 0) {
                handleTarget.getClass();
            } else {
                int[] handles = handleTarget.pinnedHandles;
                handles.getClass();
                int length = handles.length;
                int[] grown = Arrays.copyOf(handles, length + 1);
                grown[length] = handle;
                handleTarget.pinnedHandles = grown;
            }
            WritableSnapshot idsTarget = this.parent;
            SnapshotIds ownIds = this.previousIds;
            idsTarget.getClass();
            // Taking the same lock again is allowed here because Java monitors are reentrant.
            synchronized (obj) {
                SnapshotIds parentIds = idsTarget.previousIds;
                idsTarget.previousIds = parentIds.union(ownIds);
            }
            WritableSnapshot handlesTarget = this.parent;
            int[] ownHandles = this.pinnedHandles;
            handlesTarget.getClass();
            int[] merged = handlesTarget.pinnedHandles;
            // For example, parent handles [1,2] and child handles [5] merge into [1,2,5]. If the
            // parent's array is empty, the child's array is used as it is.
            if (ownHandles.length != 0) {
                int length2 = merged.length;
                if (length2 == 0) {
                    merged = ownHandles;
                } else {
                    merged = Arrays.copyOf(merged, ownHandles.length + length2);
                    System.arraycopy(ownHandles, 0, merged, length2, ownHandles.length);
                }
            }
            handlesTarget.pinnedHandles = merged;
        }
        // Only a successful apply reaches this point.
        this.applied = true;
        if (!this.completed) {
            this.completed = true;
            this.parent.childFinished();
        }
        return ApplySuccess.INSTANCE;
    }
}
