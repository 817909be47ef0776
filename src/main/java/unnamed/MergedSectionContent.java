package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of a merged catalogue section: the loaded pages' titles in one grid; a click opens the
 * title among the grid's titles, MENU on an item toggles it as a favourite.
 */
public final class MergedSectionContent implements Function3 {
    private final TvViewModel viewModel;
    private final Function2 onChannelClick;
    private final td2 pages;
    private final ew2 state;

    public MergedSectionContent(TvViewModel viewModel, Function2 onChannelClick, td2 pages, ew2 state) {
        this.viewModel = viewModel;
        this.onChannelClick = onChannelClick;
        this.pages = pages;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        List<Channel> channels = new ArrayList<>();
        List<ChannelCard> cards = new ArrayList<>();
        for (Object item : pages.b()) {
            if (item != null) {
                channels.add((Channel) item);
                cards.add(new ChannelCard((Channel) item));
            }
        }
        TvState uiState = (TvState) state.getValue();
        Function1 onClick = card -> onChannelClick.invoke(((ChannelCard) card).channel, channels);
        Function1 onFavourite = card -> {
            viewModel.toggleFavourite(((ChannelCard) card).channel);
            return Unit.INSTANCE;
        };
        // modifier, compactEdges, cardWidth and both content slots take their defaults.
        TvComposables.drawGroupedList(cards, uiState.ageRatings, onClick, onFavourite, null, uiState.restrictedStates,
                false, 0.0F, null, null, (sk1) composer, 0, 0x3d0);
        return Unit.INSTANCE;
    }
}
