package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for the compiled continuation of SnapshotSyncer.fetchVersion (invented name); page is
 * the loaded page kept across the refresh. Resumed past the steps that read params and version.
 */
public final class FetchVersionContinuation extends ContinuationImpl {
    public final SnapshotSyncer syncer;
    public Object result;
    public int label;
    public androidx.paging.PagingSource.LoadResult<Integer, Object> page;

    public FetchVersionContinuation(SnapshotSyncer syncer, Continuation completion) {
        super(completion);
        this.syncer = syncer;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return syncer.fetchVersion(LoadResultContinuation.RESUMED, 0, this);
    }
}
