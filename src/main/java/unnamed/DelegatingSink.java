/*
 * Forwards a source node's descriptor, signal, readiness and options to one delegate. attach
 * stores the observer, creates a handler and then calls onDelegateReady. By default that attaches
 * the delegate as a child. Offsets and indexes pass through unchanged, period ids go through the
 * transformValue hook, and each event from the child goes to the subclass's handleEvent.
 */
package unnamed;

public abstract class DelegatingSink extends CompositeSourceNode {
    public final SourceNode delegate;

    public DelegatingSink(SourceNode delegate) {
        this.delegate = delegate;
    }

    @Override
    public final MediaDescriptor getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final TimelineSnapshot getSignal() {
        return this.delegate.getSignal();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    public void onDelegateReady() {
        forwardToDelegate();
    }

    @Override
    public final void attach(TransferObserver transferObserver) {
        // The observer and handler must be stored before onDelegateReady, because attaching the
        // child can start events.
        this.transferListener = transferObserver;
        this.eventHandler = HandlerFactory.create(null);
        onDelegateReady();
    }

    public final void forwardToDelegate() {
        attachChild(null, this.delegate);
    }

    @Override
    public void setOptions(MediaDescriptor options) {
        this.delegate.setOptions(options);
    }

    @Override
    public final PeriodId mapValue(Object view, PeriodId layer2) {
        return transformValue(layer2);
    }

    @Override
    public final long mapOffset(long j, Object view) {
        return j;
    }

    @Override
    public final int mapIndex(int i, Object view) {
        return i;
    }

    @Override
    public final void consume(Object value, SourceNode source, TimelineSnapshot signalEvent) {
        handleEvent(signalEvent);
    }

    /**
     * Identity by default. Subclasses override it to remap period ids passed through mapValue.
     */
    public PeriodId transformValue(PeriodId layer) {
        return layer;
    }

    public abstract void handleEvent(TimelineSnapshot signalEvent);
}
