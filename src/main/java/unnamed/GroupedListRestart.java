/*
 * Holds every argument of one drawGroupedList call, including its changed and defaults flags, so
 * that the composer can run it again on recomposition with the same channels, maps, callbacks and
 * layout values.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of drawGroupedList: runs it again with the same arguments, as the Compose compiler generates. */
public final class GroupedListRestart implements Function2 {
    private final List channels;
    private final Map ageRatings;
    private final Function1 onChannelClick;
    private final Function1 onFavourite;
    private final wr2 modifier;
    private final Map restrictedStates;
    private final boolean compactEdges;
    private final float cardWidth;
    private final Function2 leadingContent;
    private final Function2 trailingContent;
    private final int changed;
    /**
     * Defaults goes back to drawGroupedList untouched, while changed has its lowest bit set on
     * each run again.
     */
    private final int defaults;

    public GroupedListRestart(List channels, Map ageRatings, Function1 onChannelClick, Function1 onFavourite, wr2 modifier, Map restrictedStates, boolean compactEdges, float cardWidth, Function2 leadingContent, Function2 trailingContent, int changed, int defaults) {
        this.channels = channels;
        this.ageRatings = ageRatings;
        this.onChannelClick = onChannelClick;
        this.onFavourite = onFavourite;
        this.modifier = modifier;
        this.restrictedStates = restrictedStates;
        this.compactEdges = compactEdges;
        this.cardWidth = cardWidth;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The composer is the one given to this invocation rather than the first call's. The
        // changedArg this invocation receives is only cast to Integer and is not otherwise used.
        TvComposables.drawGroupedList(channels, ageRatings, onChannelClick, onFavourite, modifier, restrictedStates, compactEdges, cardWidth, leadingContent, trailingContent, (sk1) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
