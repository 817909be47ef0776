package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableScatterMap;

/**
 * Stands in for Compose's AndroidComposeView (o9, as its callers name it) as AndroidOwnerTask and AndroidTranslationCallback
 * use it: the host view with its out-of-frame task queue (r, a Kotlin ArrayDeque: xh), the hover-exit event
 * waiting to be sent (E0, M0), sendMotionEvent (I: to the views), the root (this view), invalidateLayers (j)
 * and its content capture manager (ka).
 */
public class o9 extends ComposeHostView {
    final xh r = new xh();
    boolean M0;
    MotionEvent E0;
    private final ka contentCapture = new ka();

    public o9(Context context) {
        super(context);
    }

    void I(MotionEvent event) {
        super.dispatchGenericMotionEvent(event);
    }

    View getRoot() {
        return this;
    }

    static void j(View node) {
        node.invalidate();
        if (node instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) node).getChildCount(); i++) j(((ViewGroup) node).getChildAt(i));
        }
    }

    ka getContentCaptureManager$ui() {
        return contentCapture;
    }
}

final class xh extends java.util.ArrayDeque<Object> {
}

/**
 * Stands in for AndroidContentCaptureManager (ka, as its callers name it): the translate status (n, fa) and the current
 * semantics nodes by id (c(): an r12 view of the map).
 */
final class ka {
    fa n = fa.SHOW_ORIGINAL;
    final MutableIntObjectMap<y54> nodes = new MutableIntObjectMap<>();

    r12 c() {
        return new r12(nodes);
    }
}

enum fa {
    SHOW_ORIGINAL,
    SHOW_TRANSLATED
}

/** Stands in for androidx.collection's IntObjectMap (r12, as its callers name it): its metadata (a) and values (c). */
final class r12 {
    final long[] a;
    final Object[] c;

    r12(MutableIntObjectMap<?> map) {
        a = map.metadata;
        c = map.values;
    }
}

/**
 * Stands in for SemanticsNodeWithAdjustedBounds (y54: its node, a), SemanticsNode (SemNode: its unmerged
 * configuration, d) and SemanticsConfiguration (SemConfig: its properties, j, a MutableScatterMap).
 */
final class y54 {
    final SemNode a;

    y54(SemNode a) {
        this.a = a;
    }
}

final class SemNode {
    final SemConfig d = new SemConfig();
}

final class SemConfig {
    final MutableScatterMap<Object, Object> j = new MutableScatterMap<>();
}

/** Stands in for SemanticsProperties.IsShowingTextSubstitution (b64.C). */
final class b64 {
    static final SemKey C = new SemKey("IsShowingTextSubstitution");
}

/** Stands in for SemanticsActions' ShowTextSubstitution (q54.m) and ClearTextSubstitution (q54.n). */
final class q54 {
    static final SemKey m = new SemKey("ShowTextSubstitution"), n = new SemKey("ClearTextSubstitution");
}

/** Stands in for Compose's AccessibilityAction (f2, as its callers name it): its label and action (b). */
final class f2 {
    String a;
    Object b;
}
