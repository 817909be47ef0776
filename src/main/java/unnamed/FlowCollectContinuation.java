/*
 * Resume object for the suspending ItemSource.collect. Its fields keep the receiver, the gathered
 * items, the iterator and the last result between resumptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlowCollectContinuation extends Continuation2 {
    public ItemSource receiver;
    public ArrayList items;
    public Iterator iterator;
    public Object value;
    public int label;
    public final ItemSource outer;

    public FlowCollectContinuation(ItemSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the top bit of label is set, so the low bits keep the resume point. The call then
        // re-enters the static collect with the source, a null argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return ItemSource.collect(this.outer, null, this);
    }
}
