package unnamed.lib;

/**
 * Stands in for kotlin.coroutines.Continuation (named uk0) where a Java copy names it: unnamed.uk0 is a
 * Kotlin typealias, which Java does not see, so PendingRequest and AnimateScrollByContinuation import this one; of() adapts any continuation.
 */
public interface uk0 extends kotlin.coroutines.Continuation<Object> {
    /** The continuation as a uk0, resumed with the same results in the same context. */
    static uk0 of(kotlin.coroutines.Continuation<Object> c) {
        return c instanceof uk0 ? (uk0) c : new uk0() {
            public kotlin.coroutines.CoroutineContext getContext() {
                return c.getContext();
            }

            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
