package unnamed;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name its callers use: x is invokeSuspend. */
public abstract class vk0 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public vk0(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object x(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return x(result);
    }
}
