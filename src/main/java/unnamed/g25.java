package unnamed;

/** The catalogue retry button's focus effect under its obfuscated name: FocusRequestTask. */
public final class g25 extends FocusRequestTask {
    public g25(ig1 focusRequester, Object completion, int kind) {
        super(focusRequester, completion, kind);
    }
}
