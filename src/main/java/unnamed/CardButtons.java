package unnamed;

import kotlin.jvm.functions.Function0;

/** The consent card's buttons (bit 8 of $default: not primary when absent): the consent button, filled. */
public final class CardButtons {
    public static void Button(String label, Function0 onClick, UiModifier modifier, boolean secondary, UiComposer composer,
            int changed, int defaults) {
        ConsentWidgets.Button(label, !secondary || (defaults & 8) != 0, onClick, modifier, 0f, 0f, composer, 0, 48);
    }
}
