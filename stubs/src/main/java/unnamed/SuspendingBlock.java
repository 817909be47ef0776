package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (invented name). */
public abstract class SuspendingBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendingBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
