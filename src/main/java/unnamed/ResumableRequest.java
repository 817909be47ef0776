package unnamed;

/**
 * Continuation frame for {@link RequestClient#request}.
 */
public final class ResumableRequest extends ContinuationBase {
    public int label;
    public int counter;
    public RequestClient delegate;
    public Object input;
    public int flags;
    public final RequestClient callee;

    public ResumableRequest(RequestClient api, ContinuationBase completion) {
        super(completion);
        this.callee = api;
    }

    @Override
    public final Object resume(Object input) {
        // Keeps the resumed value and sets the top bit of flags, leaving the other bits alone,
        // then re-enters request with this same frame.
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return callee.request(0, this);
    }
}
