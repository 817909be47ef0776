/*
 * Keeps a ProgrammeCell call's programme, selection, width, focus callback, modifier and changed
 * mask. When invoked with a composer, it calls TvGuideComponents.ProgrammeCell again with them;
 * the second argument is only cast-checked as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of ProgrammeCell: runs it again with the same arguments, as the Compose compiler generates. */
public final class ProgrammeCellLambda implements Function2 {
    private final Programme programme;
    private final boolean selected;
    private final float width;
    private final Function0 onFocused;
    private final wr2 modifier;
    private final int changed;

    public ProgrammeCellLambda(Programme programme, boolean selected, float width, Function0 onFocused, wr2 modifier, int changed) {
        this.programme = programme;
        this.selected = selected;
        this.width = width;
        this.onFocused = onFocused;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The mask goes on with its lowest bit set, so a stored 2 becomes 3.
        TvGuideComponents.ProgrammeCell(programme, selected, width, onFocused, modifier, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
