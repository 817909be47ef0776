/*
 * Saves the state of CountingSink.request across a suspension. resume stores the resumed value,
 * sets the sign bit of flags and calls request again with 0 and this frame.
 */
package unnamed;

/**
 * Continuation frame for {@link CountingSink#request}.
 */
public final class ResumableRequest extends ContinuationBase {
    public int label;
    public int counter;
    public CountingSink delegate;
    public Object input;
    public int flags;
    public final CountingSink callee;

    public ResumableRequest(CountingSink api, ContinuationBase completion) {
        super(completion);
        this.callee = api;
    }

    @Override
    public final Object resume(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return callee.request(0, this);
    }
}
