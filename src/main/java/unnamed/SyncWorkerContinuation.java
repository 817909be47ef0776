/*
 * Keeps SyncWorker.run's locals between suspensions, with label marking where it stopped;
 * invokeSuspend resumes run by calling it again with this object in place of its arguments.
 */
package unnamed;

public final class SyncWorkerContinuation extends Continuation2 {
    public StateStore stateHolder;
    public WorkScope scope;
    public DataSource source;
    public Object savedValue;
    public TargetRef target;
    public ResultCollector collector;
    public int label;
    public Object result;
    public int resultFlags;
    public final SyncWorker outer;

    public SyncWorkerContinuation(SyncWorker worker, Continuation2 continuation) {
        super(continuation);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // All six arguments are null on resumption, so run has to take its state from the fields
        // saved on this continuation.
        return this.outer.run(null, null, null, null, null, null, this);
    }
}
