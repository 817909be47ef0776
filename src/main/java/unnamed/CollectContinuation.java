/*
 * Resume object for a suspending PopularTitlesDao_Impl.process call. Its fields keep the
 * collection, the iterator, the current element and the result between resumptions.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class CollectContinuation extends Continuation2 {
    public Function2 collection;
    public Collection items;
    public Iterator iterator;
    public Object element;
    public Object value;
    public int label;
    public final PopularTitlesDao_Impl outer;

    public CollectContinuation(PopularTitlesDao_Impl processor, Continuation2 continuation) {
        super(continuation);
        this.outer = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the top bit leaves the low bits of label unchanged, so process can still read
        // the stored resume point. The continuation then re-enters process with itself and a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, this);
    }
}
