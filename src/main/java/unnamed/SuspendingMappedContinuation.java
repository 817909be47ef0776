/*
 * Continuation for XtreamRepository.fetchStreams. It has slots for a request and a repository,
 * stores the resumed value in result, sets the sign bit of label, and calls fetchStreams again
 * with a null argument and itself.
 */
package unnamed;

public final class SuspendingMappedContinuation extends Continuation2 {

    public StreamRequest request;
    public XtreamRepository repository;
    public Object result;
    public int label;
    public final XtreamRepository owner;

    public SuspendingMappedContinuation(XtreamRepository streamsRepo, Continuation2 continuation) {
        super(continuation);
        this.owner = streamsRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStreams(null, this);
    }
}
