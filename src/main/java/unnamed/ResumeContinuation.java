/*
 * Frame for a SuspendTask: resume records the result, sets the label's sign bit, and calls the
 * owner's invoke again with this frame.
 */
package unnamed;

public final class ResumeContinuation extends CoroutineFrame {
    public Object result;
    public int label;
    public final SuspendTask owner;

    public ResumeContinuation(SuspendTask owner, CoroutineCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
