/*
 * Continuation for IndexedLoader.loadAt. It keeps index and input, sets the sign bit of label when
 * resumed, and calls loadAt again with 0 and itself.
 */
package unnamed;

public final class SuspendingHandleContinuation extends Continuation2 {
    public int index;
    public Object input;
    public int label;
    public final IndexedLoader owner;

    public SuspendingHandleContinuation(IndexedLoader loader, Continuation2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAt(0, this);
    }
}
