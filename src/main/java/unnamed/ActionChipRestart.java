/*
 * Holds every argument of one DetailSections.ActionChip call and, when invoked with a composer,
 * repeats that call with them. The composer is cast to sk1, the stored changed mask goes through
 * ru2.p after its lowest bit is set, and defaults is passed on unchanged. The second invoke
 * argument is only checked to be an Integer; its value is not used.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of ActionChip: runs it again with the same arguments, as the Compose compiler generates. */
public final class ActionChipRestart implements Function2 {
    private final Function0 onClick;
    private final wr2 modifier;
    private final String label;
    private final ux1 icon;
    private final String description;
    private final boolean highlighted;
    private final Function0 onFocused;
    private final int changed;
    private final int defaults;

    public ActionChipRestart(Function0 onClick, wr2 modifier, String label, ux1 icon, String description, boolean highlighted, Function0 onFocused, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.icon = icon;
        this.description = description;
        this.highlighted = highlighted;
        this.onFocused = onFocused;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // changed | 1 sets only bit 0, so a stored mask of 6 is passed on as 7, and one of 7 stays
        // 7.
        DetailSections.ActionChip(onClick, modifier, label, icon, description, highlighted, onFocused, (sk1) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
