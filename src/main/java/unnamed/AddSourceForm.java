/*
 * Builds the form from six holders kept by remember, so the mode, the field texts and the hint
 * flag survive each time Content runs again. The mode buttons only flip the xtream holder, the
 * fields write their holders through type, and Add hands the current holder values to the caller's
 * callback. Each open is paired with a later c.p(true) and each c.W with a c.p(false), in nesting
 * order, in both Content and field.
 */
package unnamed;

import android.view.KeyEvent;
import dev.zalvolio.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The add-source form of the playlist step: an Xtream login (server, user name, password) or an M3U
 * link, each with an optional name; Add hands the fields to onAddXtream / onAddM3u, whose false answer
 * (a required field is blank) shows a hint; the cancel button closes the form. focus goes to the first
 * field. A field takes the typed characters while focused, DEL removes the last one.
 */
public final class AddSourceForm {
    public static int defaults;

    public static void Content(FocusHandle focus, Function2 onAddM3u, Function4 onAddXtream, Function0 onCancel,
            UiModifier modifier, String cancelLabel, UiComposer c, int changed, int defaultsMask) {
        c.W(-1945390161);
        // All six holders are made on every pass whatever the mode. Text typed as user name or
        // password is still there after switching to M3U and back, and because address is shared,
        // a server typed in Xtream mode shows up as the M3U link.
        ew2 xtream = remember(c, Boolean.TRUE);
        ew2 name = remember(c, "");
        ew2 address = remember(c, "");
        ew2 user = remember(c, "");
        ew2 password = remember(c, "");
        ew2 missing = remember(c, Boolean.FALSE);
        // Read once per pass, and the Add lambda captures this value, so it calls the callback of
        // the mode that was shown when the button was built.
        boolean isXtream = (Boolean) xtream.getValue();
        open(c, ColumnPolicies.create(new SpacedArrangement(10f, null), Alignments.START, c, 6), modifier);

        open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        ConsentWidgets.Button(StringResources.get(R.string.tv_source_form_xtream, c), isXtream, () -> {
            xtream.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        ConsentWidgets.Button(StringResources.get(R.string.tv_source_form_m3u, c), !isXtream, () -> {
            xtream.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        c.p(true);

        c.W(isXtream ? -1945390162 : -1945390163);
        // Only the address field gets the focus handle, and it is the first field in both modes.
        field(c, StringResources.get(isXtream ? R.string.tv_source_form_server : R.string.tv_source_form_url, c), address, false, focus);
        if (isXtream) {
            field(c, StringResources.get(R.string.tv_source_form_user, c), user, false, null);
            field(c, StringResources.get(R.string.tv_source_form_password, c), password, true, null);
        }
        field(c, StringResources.get(R.string.tv_source_form_name, c), name, false, null);
        c.p(false);

        // The hint stays until an Add whose callback returns true sets missing back to false;
        // typing does not clear it.
        if ((Boolean) missing.getValue()) {
            js4.b(StringResources.get(R.string.tv_source_form_missing, c), null, zb0.b(0.8f, zb0.c), ox2.k(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
        }

        open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        ConsentWidgets.Button(StringResources.get(R.string.tv_source_form_add, c), true, () -> {
            Object added = isXtream
                    ? onAddXtream.invoke(name.getValue(), address.getValue(), user.getValue(), password.getValue())
                    : onAddM3u.invoke(name.getValue(), address.getValue());
            // The callback's result must be a Boolean: true clears the hint and false shows it.
            missing.setValue(!(Boolean) added);
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        ConsentWidgets.Button(cancelLabel, false, onCancel, null, 0f, 0f, c, 0, 56);
        c.p(true);

        c.p(true);
        c.p(false);
    }

    /** A labelled one-line text field over value; a secret one shows dots. */
    static void field(UiComposer c, String label, ew2 value, boolean secret, ig1 focus) {
        c.W(label.hashCode());
        dv2 interactions = q43.g(c);
        boolean focused = (Boolean) ce4.v(interactions, c, 6).getValue();
        open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        js4.b(label, xb4.h(tr2.b, 200f), zb0.b(0.8f, zb0.c), ox2.k(17), null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        wr2 box = wx4.R(xb4.h(tr2.b, 480f), zb0.b(focused ? 0.3f : 0.12f, zb0.c), xx3.a(6f));
        box = ce4.q(box, focused ? 2f : 1f, focused ? zb0.c : zb0.b(0.3f, zb0.c), xx3.a(6f));
        box = fs.q(box, interactions, null, (Function0) () -> Unit.INSTANCE, 28);
        box = KeyModifiers.onKeyEvent(box, (Function1) event -> type((KeyEvent) event, value));
        if (focus != null) box = fs.C(box, focus);
        open(c, ls.c(zy3.v, false), ba.I(box, 12f, 8f));
        String text = (String) value.getValue();
        // A secret value is drawn as one bullet per character, so "abc" shows three bullets while
        // the holder keeps the real text.
        js4.b(secret ? "\u2022".repeat(text.length()) : text, null, zb0.c, ox2.k(17), null, null, 0L, null, 0L, 0, false, 1, 0, null, c, 0, 0, 0);
        c.p(true);
        c.p(true);
        c.p(false);
    }

    /** Typed characters are added on key down (and the key up taken as well); DEL removes the last one. */
    private static Boolean type(KeyEvent event, ew2 value) {
        String text = (String) value.getValue();
        // DEL is taken on both down and up, but only a down on non-empty text removes a character:
        // "ab" becomes "a", and empty text stays empty.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && !text.isEmpty()) value.setValue(text.substring(0, text.length() - 1));
            return Boolean.TRUE;
        }
        int ch = event.getUnicodeChar();
        // getUnicodeChar gives 0 for keys that produce no character, such as the D-pad keys. Those
        // keys and control characters return false, so type does not take them.
        if (ch <= 0 || Character.isISOControl(ch)) return Boolean.FALSE;
        // Only the down event appends, but the matching up still returns true, so both halves of a
        // typed key are taken.
        if (event.getAction() == KeyEvent.ACTION_DOWN) value.setValue(text + (char) ch);
        return Boolean.TRUE;
    }

    static void open(UiComposer c, Object policy, wr2 modifier) {
        c.a0();
        if (c.S) {
            c.k(sf0.b);
        } else {
            c.k0();
        }
        w03.C(sf0.f, c, policy);
        w03.C(sf0.d, c, rq0.B(c, modifier));
    }

    static ew2 remember(UiComposer c, Object initial) {
        // initial is used only when c.L() gives ag0.a. The ox2.n holder made then is stored with
        // c.h0, and later passes return whatever c.L() gives.
        Object r = c.L();
        if (r == ag0.a) {
            r = ox2.n(initial);
            c.h0(r);
        }
        return (ew2) r;
    }
}
