package unnamed;

/** Stands in for Compose's Composer under the name UiComposer; the members are ComposeContext's and sk1's. */
public class UiComposer extends ComposeContext {
    UiComposer(ComposeHostView.Composition composition) {
        super(composition);
    }
}
