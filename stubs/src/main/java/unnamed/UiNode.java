package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's LayoutNode: one node of the plain tree the composer builds (layout kind
 * from the measure policy, modifier chain, text, image and the other leaf data) and that
 * ComposeHostView shows as Android Views.
 */
final class UiNode {
    static final int BOX = 0, ROW = 1, COLUMN = 2, LAZY_ROW = 3, LAZY_COLUMN = 4, TEXT = 5, IMAGE = 6,
            PROGRESS = 7, SPACER = 8, VIEW = 9;

    int kind = BOX;
    LayoutSpec policy;
    ModifierChain modifier = ModifierChain.EMPTY;
    List<UiNode> children = new ArrayList<>();
    ArrayList<UiNode> pending;
    boolean disposed;

    // leaves
    String text;
    long color = zb0.g;
    long fontSize;
    long lineHeight;
    long letterSpacing;
    int fontWeight = 400;
    int maxLines = Integer.MAX_VALUE;
    int textAlign;
    boolean monospace;
    StrokeStyle stroke;
    Object image;
    /** IMAGE with a URL: the URL asked of the image loader, the bitmap it gave, the callback of a failure. */
    String requested;
    android.graphics.Bitmap bitmap;
    Object onImageError;
    float progress = -1f;
    /** Lazy lists: content padding (start, top, end, bottom) and the arrangement. */
    float[] contentPadding;
    Object lazyState;

    View view;
    /** VIEW: the Android view the node shows (AndroidView). */
    View embedded;

    void setPolicy(Object policy) {
        this.policy = (LayoutSpec) policy;
        if (this.policy != null) kind = this.policy.kind;
    }
}
