/*
 * Resumable state for a suspending lambda. Each resume stores the incoming result, sets the
 * resumption flag and re-enters the owner's execute with this object as its continuation.
 */
package unnamed;

public final class LambdaContinuation extends BaseContinuation {
    public CoroutineState coroutineState;
    public Object pendingResult;
    public int stateFlags;
    public final LambdaBody owner;

    public LambdaContinuation(LambdaBody body, Continuation2 completion) {
        super(completion);
        owner = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // flag the call as a resumption
        stateFlags |= 0x80000000;
        return owner.execute(null, this);
    }
}
