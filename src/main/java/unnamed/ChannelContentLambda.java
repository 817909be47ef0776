/*
 * Builds Compose content for the channel screens from one captured argument set. Instances made by
 * the fourteen-argument constructor serve only as two-argument restart blocks, and those made by
 * the thirteen-argument one only as the three-argument grid body, since each constructor leaves
 * the other variant's fields null. The grid reads and writes two shared state holders, the saved
 * focus index and the back-to-start flag, which the focus callback, the back handler and the focus
 * effect all use.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two compiled bodies under one name: the restart block of drawChannelContent (runs it again with
 * the same arguments, as the Compose compiler generates), and the grid of drawGroupedList (its
 * titles in rows of gridColumns between the optional leading and trailing content; the item last
 * focused keeps the grid's focus requester, BACK past the first row goes back to the first item,
 * MENU on an item hands it to onFavourite).
 */
public final class ChannelContentLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    /** The grid's titles per row. */
    static final int gridColumns = 5;

    private final String title;
    private final List channels;
    private final Map ageRatings;
    private final Map restrictedStates;
    private final Function1 onChannelClick;
    private final Function1 onFavourite;
    private final boolean compactEdges;
    private final PosterStyle posterStyle;
    private final String channelLabel;
    private final ig1 focusRequester;
    private final Function1 onFocused;
    private final float cardWidth;
    private final wr2 modifier;
    /**
     * Compose changed bits of the call being restarted; the grid variant sets it to 0 and never
     * reads it.
     */
    private final int changed;
    private final Function2 trailingContent;
    private final pd2 gridState;
    private final Function2 leadingContent;
    /**
     * Index of the item last focused in the grid, null until one is; only that item is handed
     * focusRequester.
     */
    private final ew2 savedState;
    /**
     * Set once the back handler runs; it is read during composition as backToStart and used as the
     * focus effect's key.
     */
    private final ew2 flagState;

    public ChannelContentLambda(String title, List channels, Map ageRatings, Map restrictedStates, Function1 onChannelClick, Function1 onFavourite, boolean compactEdges, PosterStyle posterStyle, String channelLabel, ig1 focusRequester, Function1 onFocused, float cardWidth, wr2 modifier, int changed) {
        this.title = title;
        this.channels = channels;
        this.ageRatings = ageRatings;
        this.restrictedStates = restrictedStates;
        this.onChannelClick = onChannelClick;
        this.onFavourite = onFavourite;
        this.compactEdges = compactEdges;
        this.posterStyle = posterStyle;
        this.channelLabel = channelLabel;
        this.focusRequester = focusRequester;
        this.onFocused = onFocused;
        this.cardWidth = cardWidth;
        this.modifier = modifier;
        this.changed = changed;
        this.trailingContent = null;
        this.gridState = null;
        this.leadingContent = null;
        this.savedState = null;
        this.flagState = null;
    }

    public ChannelContentLambda(Function2 trailingContent, pd2 gridState, Function2 leadingContent, List channels, Map ageRatings, Map restrictedStates, Function1 onChannelClick, Function1 onFavourite, boolean compactEdges, ew2 savedState, float cardWidth, ew2 flagState, ig1 focusRequester) {
        this.title = null;
        this.channels = channels;
        this.ageRatings = ageRatings;
        this.restrictedStates = restrictedStates;
        this.onChannelClick = onChannelClick;
        this.onFavourite = onFavourite;
        this.compactEdges = compactEdges;
        this.posterStyle = null;
        this.channelLabel = null;
        this.focusRequester = focusRequester;
        this.onFocused = null;
        this.cardWidth = cardWidth;
        this.modifier = null;
        this.changed = 0;
        this.trailingContent = trailingContent;
        this.gridState = gridState;
        this.leadingContent = leadingContent;
        this.savedState = savedState;
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Replays drawChannelContent with every stored argument, the stored changed bits with bit
        // 0 set, and the composer this block is called with.
        TvComposables.drawChannelContent(title, channels, ageRatings, restrictedStates, onChannelClick, onFavourite, compactEdges, posterStyle, channelLabel, focusRequester, onFocused, cardWidth, modifier, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object boxScope, Object composerArg, Object changedArg) {
        sk1 composer = (sk1) composerArg;
        Integer saved = (Integer) savedState.getValue();
        // No saved index means the first item, so index 0 holds the requester before anything is
        // focused.
        int focusIndex = saved == null ? 0 : saved;
        boolean backToStart = (Boolean) flagState.getValue();
        // Enabled only while the saved index is outside the first row, e.g. 7 with gridColumns 5;
        // its callback sets the index back to 0 and raises the flag.
        rq0.a(focusIndex >= gridColumns, () -> {
            savedState.setValue(0);
            flagState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        // Keyed on the flag: after BACK has moved the requester to the first item, focus follows it.
        lx3.i((Function2) (scope, continuation) -> {
            if (backToStart) {
                ig1.a(focusRequester);
            }
            return Unit.INSTANCE;
        }, composer, backToStart);
        float edge = compactEdges ? 0.0F : TvComposables.edgePadding;
        LazyColumns.column(ba.I(xb4.c, edge, 0.0F), gridState, listScope -> {
            dd2 scope = (dd2) listScope;
            if (leadingContent != null) {
                dd2.Q(scope, "leading", (kotlin.jvm.functions.Function3) (item, c, ch) -> leadingContent.invoke(c, 0), 0);
            }
            // Ceiling division: 12 titles give (12 + 4) / 5 = 3 rows, and an empty list gives 0
            // rows, so only the leading and trailing items show.
            int rows = (channels.size() + gridColumns - 1) / gridColumns;
            scope.R(rows, null, null, (kotlin.jvm.functions.Function4) (item, rowArg, c, ch) -> {
                sk1 rowComposer = (sk1) c;
                // Row 2 of 12 titles starts at index 10, and the min bound in the loop stops it at
                // 11, so the last row can hold fewer than gridColumns cards.
                int first = (Integer) rowArg * gridColumns;
                ChannelPreviewKt.startLayout(rowComposer, ey3.a(th.a, zy3.u, rowComposer, 48), tr2.b);
                for (int index = first; index < Math.min(first + gridColumns, channels.size()); index++) {
                    ChannelCard card = (ChannelCard) channels.get(index);
                    // Copied because the focus lambda cannot capture the loop variable, and Java
                    // requires captured locals to be effectively final.
                    int position = index;
                    ChannelPreviewKt.startLayout(rowComposer, ls.c(zy3.k, false), CatalogueRowBody.favouriteKey(onFavourite, card));
                    TvComposables.drawChannelItem(card, null, () -> onChannelClick.invoke(card), null, false, null,
                            index == focusIndex ? focusRequester : null, () -> {
                                // Remembering the focused position moves the requester to this
                                // card on the next composition, so focus comes back to it.
                                savedState.setValue(position);
                                return Unit.INSTANCE;
                            }, null, false, cardWidth, rowComposer, 0, 0, 0);
                    // Closes the card's layout opened just above; the p(true) after the loop
                    // closes the row's layout.
                    rowComposer.p(true);
                }
                rowComposer.p(true);
                return Unit.INSTANCE;
            });
            if (trailingContent != null) {
                dd2.Q(scope, "trailing", (kotlin.jvm.functions.Function3) (item, c, ch) -> trailingContent.invoke(c, 0), 0);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
