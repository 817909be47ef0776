package unnamed;

/** Stands in for Compose's focusRequester modifier under the name FocusModifiers. */
public final class FocusModifiers {
    public static UiModifier focusRequester(UiModifier modifier, ig1 requester) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.FocusTarget(requester));
    }
}
