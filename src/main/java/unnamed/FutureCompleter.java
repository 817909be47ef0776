/*
 * Completes a FutureSource with the error returned by detaching the current waiter. When the
 * source is already completed, it first settles the value slot of the source's ValueHolder by
 * compare-and-swap. A sentinel is replaced by the error and the method returns, an existing
 * Throwable ends the method unchanged, and any other value is cleared to null before completing.
 */
package unnamed;

public final class FutureCompleter extends FutureBase {

    public final FutureSource source;

    public FutureCompleter(FutureSource source) {
        this.source = source;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void completeExceptionally(Throwable error) {
        Waiter waiter = takeWaiter();
        FutureSource source = this.source;
        Throwable err = source.detach(waiter);
        if (source.isCompleted()) {
            ValueHolder holder = (ValueHolder) source.value;
            long off = ValueHolder.valueOffset;
            outer:
            while (true) {
                // Each pass rereads the slot. If a swap fails because another thread changed the
                // value, the outer loop classifies the new value again.
                Object cur = UnsafeHolder.unsafe.getObjectVolatile(holder, off);
                Sentinel sent = LongComparison.sentinel;
                // While the sentinel is held, put the error in its place
                if (LongComparison.isSentinel(cur, sent)) {
                    while (true) {
                        if (UnsafeHolder.unsafe.compareAndSwapObject(holder, ValueHolder.valueOffset, sent, err)) {
                            return;
                        }
                        if (UnsafeHolder.unsafe.getObjectVolatile(holder, off) != sent) break;
                    }
                    continue;
                }
                if (cur instanceof Throwable) {
                    return;
                }
                // Otherwise clear the held value and complete below
                while (true) {
                    if (UnsafeHolder.unsafe.compareAndSwapObject(holder, ValueHolder.valueOffset, cur, (Object) null)) {
                        break outer;
                    }
                    if (UnsafeHolder.unsafe.getObjectVolatile(holder, off) != cur) break;
                }
            }
        }
        source.complete(err);
        // cleanup runs only when complete left the source uncompleted.
        if (!source.isCompleted()) {
            source.cleanup();
        }
    }
}
