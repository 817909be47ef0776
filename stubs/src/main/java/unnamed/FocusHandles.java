package unnamed;

/** Stands in for remember { FocusRequester() } under the name FocusHandles.remember. */
public final class FocusHandles {
    public static FocusHandle remember(UiComposer composer) {
        return (FocusHandle) Remembers.remember(composer, false, FocusHandle::new);
    }
}
