package unnamed;

import android.view.View;

/** Stands in for Compose's LocalContext, LocalView and the resources local under the name AndroidLocals: the host's. */
public final class AndroidLocals {
    public static final b31 CONTEXT = new b31(() -> view().getContext()), localContext = CONTEXT;
    public static final b31 VIEW = new b31(AndroidLocals::view);
    public static final b31 RESOURCES = new b31(() -> view().getResources());

    private static View view() {
        return ComposeHostView.Composition.current().view;
    }
}
