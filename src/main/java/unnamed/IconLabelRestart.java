/*
 * Captures the arguments of one DetailSections.IconLabel call and, when invoked with a composer,
 * calls IconLabel again with those same values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of IconLabel: runs it again with the same arguments, as the Compose compiler generates. */
public final class IconLabelRestart implements Function2 {
    private final ux1 icon;
    private final String label;
    private final String description;
    private final boolean dark;
    private final boolean bold;
    /**
     * Change flags of the captured call; the rerun passes them through ru2.p with the lowest bit
     * set.
     */
    private final int changed;

    public IconLabelRestart(ux1 icon, String label, String description, boolean dark, boolean bold, int changed) {
        this.icon = icon;
        this.label = label;
        this.description = description;
        this.dark = dark;
        this.bold = bold;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        DetailSections.IconLabel(icon, label, description, dark, bold, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
