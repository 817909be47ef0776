package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (invented name). */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendLambdaBase(Continuation<Object> completion) {
        super(completion);
    }
}
