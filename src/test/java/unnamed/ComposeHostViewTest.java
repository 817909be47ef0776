/*
 * Runs a ComposeHostView on a Robolectric activity, drives it only with dispatched key events and
 * checks what it shows by flattening the view tree's texts. The first test composes screen, whose
 * Add, Reset and back handlers append to clicks and change a counter. It then asserts the texts,
 * the focused view and the click order after each press. The other two compose row and column
 * content through shown and check that the focused item is scrolled into view.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The host's job: what a composable written the way the compiled screens are shows, focus, keys and clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComposeHostViewTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so this list starts empty in each
     * test; only screen's handlers write to it.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void showsTextsMovesFocusClicksAndRecomposes() {
        Activity activity = Robolectric.buildActivity(BaseComposeActivity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.setParentCompositionContext(null);
        host.setContent(new ComposableLambda(1, (Function2) (c, changed) -> {
            screen((sk1) c);
            return Unit.INSTANCE;
        }, true));
        activity.setContentView(host);
        // The first check expects "loaded", not the "loading" the status starts with, so the
        // lambda that sets it must have run once the looper is idle.
        idle();
        assertEquals("[Count 0, loaded, Add, Reset]", texts(host).toString());

        // The test expects this press to focus the Add button; the focused view is its container,
        // a ViewGroup, so texts of it gives just [Add].
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        idle();
        View focused = host.findFocus();
        assertTrue(focused instanceof ViewGroup);
        assertEquals("[Add]", texts(focused).toString());
        // Two presses run the Add handler twice, so the count goes 0 to 1 to 2; the check that
        // focus is on the same view object afterwards shows the recomposition kept the button's
        // view.
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("[Count 2, loaded, Add, Reset]", texts(host).toString());
        assertEquals(focused, host.findFocus());

        press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("[Reset]", texts(host.findFocus()).toString());
        press(host, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("[Count 0, loaded, Add, Reset]", texts(host).toString());
        // The expected list holds the clicks in press order, ending with "Back" from the lambda
        // wrapped in TimeLabelLambda.
        press(host, KeyEvent.KEYCODE_BACK);
        assertEquals("[Add, Add, Reset, Back]", clicks.toString());
    }

    @Test
    public void lazyRowBringsTheFocusedItemIntoView() {
        ComposeHostView host = shown(2, c -> row(c));
        // The first right press focuses Item 0 and each of the other eleven moves one item on, so
        // twelve presses end on Item 11.
        for (int i = 0; i < 12; i++) press(host, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("[Item 11]", texts(host.findFocus()).toString());
        View row = host.getChildAt(0);
        android.graphics.Rect visible = new android.graphics.Rect();
        // A positive scrollX shows the row itself scrolled, and a visible rect of nonzero width
        // shows Item 11 is at least partly on screen.
        assertTrue(row.getScrollX() > 0 && host.findFocus().getLocalVisibleRect(visible) && visible.width() > 0);
    }

    @Test
    public void scrollingColumnKeepsEachChildsHeight() {
        ComposeHostView host = shown(3, c -> column(c));
        press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        View first = host.findFocus();
        // These 19 presses plus the first make 20, moving from Item 0 to Item 19, the column's
        // last item.
        for (int i = 1; i < 20; i++) press(host, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("[Item 19]", texts(host.findFocus()).toString());
        android.graphics.Rect visible = new android.graphics.Rect();
        // A visible height equal to Item 0's full height means Item 19 is wholly on screen and the
        // column did not squeeze its children to fit.
        assertTrue(host.findFocus().getLocalVisibleRect(visible) && visible.height() == first.getHeight() && first.getHeight() > 0);
    }
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both the down and the up event are sent so the host sees a whole key press, and the idle
     * lets any work it posts finish before the caller asserts.
     */
    private static void press(View host, int code) {
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle();
    }

    /**
     * Depth first: a TextView adds its own text, a ViewGroup adds its children's texts in index
     * order, and other views add nothing, so an empty list means no text under v.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A screen in the form of the compiled ones: a column with a counter, a status and two buttons. */
    private void screen(sk1 c) {
        c.Y(-1001);
        Object r = c.L();
        if (r == ag0.a) {
            r = ox2.n(0);
            c.h0(r);
        }
        ew2 count = (ew2) r;
        r = c.L();
        if (r == ag0.a) {
            r = ox2.n("loading");
            c.h0(r);
        }
        ew2 status = (ew2) r;
        lx3.i((Function2) (scope, continuation) -> {
            status.setValue("loaded");
            return Unit.INSTANCE;
        }, c, Boolean.TRUE);
        sc0 column = qc0.a(new qh(8f, null), zy3.v, c, 0);
        wr2 modifier = rq0.B(c, ba.H(xb4.c, 24f));
        c.a0();
        if (c.S) {
            c.k(sf0.b);
        } else {
            c.k0();
        }
        w03.C(sf0.f, c, column);
        w03.B(c, sf0.h);
        w03.C(sf0.d, c, modifier);
        js4.b("Count " + count.getValue(), null, zb0.c, ox2.k(20), FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        js4.b((String) status.getValue(), null, zb0.b(0.6f, zb0.c), 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        button(c, "Add", () -> {
            clicks.add("Add");
            // Reads the current count as an Integer and stores one more, so each Add press raises
            // the shown count by 1.
            count.setValue((Integer) count.getValue() + 1);
            return Unit.INSTANCE;
        });
        button(c, "Reset", () -> {
            clicks.add("Reset");
            count.setValue(0);
            return Unit.INSTANCE;
        });
        rq0.a(false, new TimeLabelLambda(3, () -> {
            clicks.add("Back");
            return Unit.INSTANCE;
        }), c, 0, 1);
        c.p(true);
        c.r();
    }

    /** The content in a host view on a new activity, laid out. */
    private static ComposeHostView shown(int key, java.util.function.Consumer<sk1> content) {
        Activity activity = Robolectric.buildActivity(BaseComposeActivity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent(new ComposableLambda(key, (Function2) (c, changed) -> {
            content.accept((sk1) c);
            return Unit.INSTANCE;
        }, true));
        activity.setContentView(host);
        idle();
        return host;
    }

    /** A lazy row of 40 focusable items, as the guide and catalogue rows compose theirs. */
    private static void row(sk1 c) {
        ba.d(xb4.c, qd2.a(c), ba.e(16f, 2), new qh(8f, null), null, null, false, null, (Function1) scope -> {
            for (int i = 0; i < 40; i++) {
                // label is a fresh local on each pass, so every item's lambda keeps its own "Item
                // i" text.
                String label = "Item " + i;
                dd2.Q((dd2) scope, i, (kotlin.jvm.functions.Function3) (item, composer, changed) -> {
                    button((sk1) composer, label, () -> Unit.INSTANCE);
                    return Unit.INSTANCE;
                }, 0);
            }
            return Unit.INSTANCE;
        }, c, 0, 0);
    }

    /** A column that scrolls as the onboarding's (verticalScroll, then padding), with more items than fit. */
    private static void column(sk1 c) {
        wr2 modifier = ba.H((wr2) SettingsWidgets.withOrientation(xb4.c, SettingsWidgets.rememberSettingsScope((UiComposer) c), true), 24f);
        AddSourceForm.open((UiComposer) c, qc0.a(new qh(8f, null), zy3.v, c, 0), modifier);
        // Twenty buttons, Item 0 to Item 19, are the focusable items the column test walks
        // through.
        for (int i = 0; i < 20; i++) button(c, "Item " + i, () -> Unit.INSTANCE);
        c.p(true);
    }

    private static void button(sk1 c, String label, Function0 onClick) {
        c.W(label.hashCode());
        dv2 interactions = q43.g(c);
        boolean focused = (Boolean) ce4.v(interactions, c, 6).getValue();
        wr2 modifier = fs.q(wx4.R(tr2.b, focused ? zb0.c : zb0.b(0.2f, zb0.c), xx3.a(8f)), interactions, null, onClick, 28);
        c.a0();
        if (c.S) {
            c.k(sf0.b);
        } else {
            c.k0();
        }
        w03.C(sf0.f, c, ls.c(zy3.o, false));
        w03.C(sf0.d, c, rq0.B(c, ba.I(modifier, 16f, 8f)));
        js4.b(label, null, focused ? zb0.b : zb0.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        c.p(true);
        c.p(false);
    }
}
