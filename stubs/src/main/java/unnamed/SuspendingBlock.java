package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (invented name), as SuspendLambda
 * does: invokeSuspend takes the raw result; create(continuation, receiver) makes the instance that
 * runs for one call.
 */
public abstract class SuspendingBlock extends SuspendLambda {
    public SuspendingBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> create(Continuation<Object> continuation, Object receiver);
}
