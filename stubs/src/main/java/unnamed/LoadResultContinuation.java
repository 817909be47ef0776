package unnamed;

import androidx.paging.PagingSource;
import kotlin.coroutines.Continuation;

/**
 * Stands in for the compiled continuation of SnapshotSyncer.loadResult (invented name). On resume
 * the load goes on from its label, past the step that reads the params, so a placeholder is passed.
 */
public final class LoadResultContinuation extends ContinuationImpl {
    static final PagingSource.LoadParams<Integer> RESUMED = new PagingSource.LoadParams.Refresh<>(null, 1, false);

    public final SnapshotSyncer syncer;
    public Object result;
    public int label;

    public LoadResultContinuation(SnapshotSyncer syncer, Continuation completion) {
        super(completion);
        this.syncer = syncer;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return syncer.loadResult(RESUMED, this);
    }
}
