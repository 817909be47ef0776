/*
 * Draws one menu row whose background and text style switch on focus, read from an interaction
 * source that is also handed with onClick to the row's modifier, so the focus state and the clicks
 * come from the same source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A menu's row: the label, marked when selected; focusable, a click picks it. */
public final class MenuRow {
    public static void draw(String label, boolean selected, Function0 onClick, wr2 modifier, sk1 composer, int changed) {
        composer.W(label.hashCode());
        dv2 interactions = q43.g(composer);
        boolean focused = (Boolean) ce4.v(interactions, composer, 6).getValue();
        wr2 row = fs.q(wx4.R(xb4.b(modifier, 1.0F), focused ? zb0.c : zb0.f, xx3.a(6.0F)), interactions, null, onClick, 28);
        composer.a0();
        if (composer.S) {
            composer.k(sf0.b);
        } else {
            composer.k0();
        }
        w03.C(sf0.f, composer, ls.c(zy3.v, false));
        w03.C(sf0.d, composer, rq0.B(composer, ba.I(row, 16.0F, 8.0F)));
        // An unselected label gets three spaces where a selected one gets the check mark and a
        // space.
        js4.b((selected ? "\u2713 " : "   ") + label, null, focused ? zb0.b : zb0.c, ox2.k(14), null, null, 0L, null, 0L, 0, false,
                1, 0, null, composer, 0, 0, 0);
        composer.p(true);
        composer.p(false);
    }
}
