package unnamed;

/** The catalogue retry button's focus effect: a FocusRequestTask. */
public final class RetryFocusEffect extends FocusRequestTask {
    public RetryFocusEffect(ig1 focusRequester, Object completion, int kind) {
        super(focusRequester, completion, kind);
    }
}
