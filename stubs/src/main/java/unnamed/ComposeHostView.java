package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stands in for Compose's ComposeView: an Android view that composes its content on attach, shows the
 * node tree as Android Views (NodeViews), gives D-pad keys, clicks and focus to the handlers, and runs
 * a new pass (posted on the main looper, coalesced) after a state read by the last pass is written.
 */
public class ComposeHostView extends FrameLayout {
    private Object content;
    private Composition composition;

    public ComposeHostView(Context context) {
        super(context);
        setFocusable(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /** The parent composition (none here: each host runs its own). */
    public void setParentCompositionContext(Object parent) {
    }

    /** Sets the root composable (a ComposableLambda, or any (Composer, Int) function). */
    public void setContent(Object content) {
        this.content = content;
        if (composition != null) composition.schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composition == null) composition = new Composition(this);
        composition.recompose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) composition.dispose();
        composition = null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View focused = findFocus();
        for (View v = focused; v != null && v != this; v = (View) v.getParent()) {
            UiNode node = NodeViews.nodeOf(v);
            ModifierChain.Keys keys = node == null ? null : node.modifier.find(ModifierChain.Keys.class);
            if (keys != null && Boolean.TRUE.equals(keys.handler.invoke(event))) return true;
            if (!(v.getParent() instanceof View)) break;
        }
        int code = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (code == KeyEvent.KEYCODE_BACK && composition != null) {
            // Back goes, on key up, to the last enabled handler added during the latest pass; in
            // Compose, BackHandler registers with the activity's OnBackPressedDispatcher instead.
            Function0 back = composition.backHandler();
            if (back != null) {
                if (!down) back.invoke();
                return true;
            }
        }
        int direction = direction(code);
        if (direction != 0) {
            if (!down) return true;
            View next = focused == null ? firstFocusable(this) : focused.focusSearch(direction);
            if (next != null && isInside(next)) next.requestFocus(direction);
            return true;
        }
        if ((code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER) && focused != null
                && focused.isClickable()) {
            if (!down) focused.performClick();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static int direction(int code) {
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    private boolean isInside(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == this) return true;
        return false;
    }

    static View firstFocusable(View v) {
        if (v.isFocusable() && v.getVisibility() == VISIBLE) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = firstFocusable(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** One running composition: the slot table, the node tree, the states it read and its effects. */
    static final class Composition {
        private static final List<Composition> LIVE = new CopyOnWriteArrayList<>();
        private static Composition current;
        private static boolean observing;

        final ComposeHostView view;
        final Composer composer;
        final CoroutineScope scope = ComposeHostSupportKt.hostScope();
        private final sk1.Group root = new sk1.Group(0, null);
        private final UiNode rootNode = new UiNode();
        private final Set<Object> reads = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
        private final List<Object[]> backHandlers = new ArrayList<>();
        private static final List<ig1> FOCUS_LATER = new CopyOnWriteArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean scheduled;
        private boolean disposed;

        Composition(ComposeHostView view) {
            this.view = view;
            this.composer = new Composer(this);
            LIVE.add(this);
            if (!observing) {
                observing = true;
                ComposeHostSupportKt.observeWrites(state -> {
                    stateWritten(state);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }

        static Composition current() {
            return current;
        }

        static void stateRead(Object state) {
            Composition c = current;
            if (c != null) c.reads.add(state);
        }

        static void stateWritten(Object state) {
            for (Composition c : LIVE) if (c.reads.contains(state)) c.schedule();
        }

        synchronized void schedule() {
            if (scheduled || disposed) return;
            scheduled = true;
            // A pass is posted to the main looper rather than run on a display frame as Compose's
            // Recomposer does, and the scheduled flag folds repeated writes into one pass.
            handler.post(this::recompose);
        }

        /**
         * Each pass composes the whole tree again from the root, unlike Compose, which recomposes
         * only invalidated scopes. Reads are cleared first, so only states read in this pass
         * schedule the next one.
         */
        void recompose() {
            synchronized (this) {
                scheduled = false;
            }
            if (disposed) return;
            Composition saved = current;
            current = this;
            reads.clear();
            backHandlers.clear();
            try {
                ComposeHostSupportKt.observeReads(state -> {
                    reads.add(state);
                    return kotlin.Unit.INSTANCE;
                }, () -> {
                    composer.compose(root, rootNode, null, () -> ((Function2) view.content).invoke(composer, 0));
                    return kotlin.Unit.INSTANCE;
                });
            } finally {
                current = saved;
            }
            NodeViews.syncChildren(view, rootNode);
            composer.dispatchEffects();
            runFocusRequests();
        }

        static void focusLater(ig1 requester) {
            if (!FOCUS_LATER.contains(requester)) FOCUS_LATER.add(requester);
        }

        private static void runFocusRequests() {
            for (ig1 r : FOCUS_LATER) if (r.view != null && r.view.requestFocus()) FOCUS_LATER.remove(r);
        }

        void addBackHandler(boolean enabled, Function0 onBack) {
            backHandlers.add(new Object[] {enabled, onBack});
        }

        Function0 backHandler() {
            for (int i = backHandlers.size() - 1; i >= 0; i--) {
                if ((Boolean) backHandlers.get(i)[0]) return (Function0) backHandlers.get(i)[1];
            }
            return null;
        }

        void dispose() {
            disposed = true;
            LIVE.remove(this);
            composer.disposeAll(root);
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
