package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The player screen's helpers: its effect keyed on the bar's state, and what BACK does in each mode. */
public final class MediaUtils {
    /** LaunchedEffect(key) { effect }. */
    public static void LaunchedEffectKey(Function2 effect, UiComposer composer, Object key) {
        Effects.launchOnKey(effect, composer, key);
    }

    /**
     * BACK: dismisses the status message (primary), closes the track menu (expanded), hides the
     * controls (secondary) and the info overlay (tertiary), or else closes the player (content).
     */
    public static void handleAction(Function0 content, StateHolder primary, StateHolder secondary, StateHolder expanded,
            StateHolder tertiary, BarMode mode) {
        if (mode == StatusMode.INSTANCE) {
            primary.setValue(null);
        } else if (mode == ExpandedMode.INSTANCE) {
            expanded.setValue(Boolean.FALSE);
        } else if (mode == PrimaryMode.INSTANCE) {
            secondary.setValue(Boolean.FALSE);
            tertiary.setValue(Boolean.FALSE);
        } else {
            content.invoke();
        }
    }

    /** kotlinx.coroutines' unboxState: a job's completed state is its value (Awaiter keeps values unboxed). */
    public static Object unwrapValue(Object state) {
        return state;
    }
}
