/*
 * Draws a spaced row with one button per option, labelled by the option's String.valueOf and
 * filled when its index equals selected, so an out-of-range selected fills none.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row of options, the selected one filled; a click hands the option's index to onSelect while enabled. */
public final class OptionSelectors {
    private OptionSelectors() {
    }

    public static void OptionSelector(List options, int selected, boolean enabled, Function1 onSelect, wr2 modifier, sk1 composer, int changed) {
        UiComposer c = (UiComposer) composer.Y(-1200113381);
        AddSourceForm.open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), modifier);
        for (int i = 0; i < options.size(); i++) {
            // The loop index is copied so each click lambda keeps its own value; while the row is
            // disabled a click is taken but onSelect is never called.
            int index = i;
            ConsentWidgets.Button(String.valueOf(options.get(i)), i == selected, () -> {
                if (enabled) {
                    onSelect.invoke(index);
                }
                return Unit.INSTANCE;
            }, null, 0f, 0f, c, 0, 56);
        }
        c.p(true);
        bs3 restart = c.r();
        // Stores a ListAction holding the same arguments so the row can be composed again.
        if (restart != null) {
            restart.d = new ListAction(options, selected, enabled, onSelect, modifier, changed);
        }
    }
}
