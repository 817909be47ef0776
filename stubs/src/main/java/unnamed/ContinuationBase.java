package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (invented name): resume is invokeSuspend. */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    /**
     * Final here: subclasses override resume, not invokeSuspend.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        return resume(result);
    }
}
