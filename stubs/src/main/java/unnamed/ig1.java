package unnamed;

import android.view.View;

/** Stands in for Compose's FocusRequester (named ig1): focuses the view of the node it is attached to. */
public class ig1 {
    View view;

    /** requestFocus(requester). */
    public static void a(ig1 requester) {
        if (requester.view == null || !requester.view.requestFocus()) ComposeHostView.Composition.focusLater(requester);
    }
}
