/*
 * Suspension frame for SequenceProducer.produce that also keeps the delegate source. resume saves
 * the incoming value, sets the top bit of flags and calls produce again with this frame.
 */
package unnamed;

public final class ResumableSequence extends ContinuationBase {
    public final SequenceProducer owner;

    public SourceHandle delegateSource;
    public Object value;
    public int flags;

    public ResumableSequence(SequenceProducer owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object o) {
        this.value = o;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
