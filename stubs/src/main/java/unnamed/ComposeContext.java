package unnamed;

/** Stands in for Compose's Composer under the name ComposeContext (CommonUtils); see UiComposer and sk1. */
public class ComposeContext extends UiComposer {
    ComposeContext(ComposeHostView.Composition composition) {
        super(composition);
    }
}
