/*
 * Draws one menu row in a composable body, labelled with the tv_hero_refresh string, whose click
 * calls the onRefresh action it was built with.
 */
package unnamed;

import dev.zalvolio.tv.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The sources section's refresh row (kind 3): a click runs onRefresh. */
public final class SourcesRefreshRow implements Function3 {
    private final int kind;
    private final Function0 onRefresh;

    public SourcesRefreshRow(int kind, Function0 onRefresh) {
        this.kind = kind;
        this.onRefresh = onRefresh;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // The label is read through the composer, so it follows the current resources.
        MenuRow.draw(CommonUtils.getStringResource(R.string.tv_hero_refresh, c), false, onRefresh, ModifierCompanion.INSTANCE, c, 0);
        return kotlin.Unit.INSTANCE;
    }
}
