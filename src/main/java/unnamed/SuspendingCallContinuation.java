/*
 * Continuation for ExpiryCache.saveExpiry. It stores the resumed value in result, sets the sign
 * bit of label, and calls saveExpiry again with 0L and itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ExpiryCache owner;

    public SuspendingCallContinuation(ExpiryCache cache, Continuation2 continuation) {
        super(continuation);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveExpiry(0L, this);
    }
}
