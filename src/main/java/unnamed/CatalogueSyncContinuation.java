/*
 * Keeps the state that CatalogueSyncWorker.sync needs across a suspension: the collections and
 * iterator it was walking, the resumed input and the flag bits. resume stores the input, sets the
 * sign bit of flags and calls sync again with this same frame.
 */
package unnamed;

import dev.zalvolio.feature.sync.CatalogueSyncWorker;

import java.util.Collection;
import java.util.Iterator;

/**
 * Continuation frame for {@link CatalogueSyncWorker}; holds the collections
 * and iterator live across a suspension.
 */
public final class CatalogueSyncContinuation extends ContinuationBase {
    public final CatalogueSyncWorker worker;

    public Collection pendingCollection;
    public Iterator iterator;
    public Collection collection;
    public Object input;
    public int flags;

    public CatalogueSyncContinuation(CatalogueSyncWorker worker, ContinuationBase completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object resume(Object o) {
        this.input = o;
        this.flags |= Integer.MIN_VALUE;
        return this.worker.sync(this);
    }
}
