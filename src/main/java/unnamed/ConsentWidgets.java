package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The consent flow's button and spacer. The button is a focusable, clickable label: filled when primary,
 * and light with dark text while focused. $default bits: 8 modifier, 16 horizontal and 32 vertical
 * padding (24 and 12).
 */
public final class ConsentWidgets {
    public static void Button(String label, boolean primary, Function0 onClick, UiModifier modifier, float horizontal,
            float vertical, UiComposer composer, int changed, int defaults) {
        wr2 outer = (defaults & 8) != 0 || modifier == null ? tr2.b : modifier;
        composer.W(-1340177451);
        dv2 interactions = q43.g(composer);
        boolean focused = (Boolean) ce4.v(interactions, composer, 6).getValue();
        long background = focused ? zb0.c : zb0.b(primary ? 0.3f : 0.12f, zb0.c);
        wr2 clickable = fs.q(wx4.R(outer, background, xx3.a(8f)), interactions, null, onClick, 28);
        wr2 padded = ba.I(clickable, (defaults & 16) != 0 ? 24f : horizontal, (defaults & 32) != 0 ? 12f : vertical);
        composer.a0();
        if (composer.S) {
            composer.k(sf0.b);
        } else {
            composer.k0();
        }
        w03.C(sf0.f, composer, ls.c(zy3.o, false));
        w03.C(sf0.d, composer, rq0.B(composer, padded));
        js4.b(label, null, focused ? zb0.b : zb0.c, ox2.k(17), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        composer.p(true);
        composer.p(false);
    }

    public static void Spacer(UiComposer composer, UiModifier modifier) {
        ls.a(modifier, composer, 0);
    }
}
