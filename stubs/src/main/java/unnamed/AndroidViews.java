package unnamed;

import android.view.View;

/** Stands in for Compose's AndroidView: a node showing an Android view (the host puts it in the node's frame). */
public final class AndroidViews {
    public static void AndroidView(View view, wr2 modifier, sk1 composer) {
        UiNode n = composer.leaf(UiNode.VIEW, modifier);
        n.embedded = view;
        composer.endGroup();
    }
}
