/*
 * Draws a catalogue section as a vertical lazy list of poster rows, read from two state holders
 * each time it is invoked: the UI state supplies the channels, age ratings and restricted states,
 * and the sections state supplies the rows, which HomeRowsSection.withHomeRows then extends. A
 * click on a poster hands its channel to onChannelClick together with every channel of that
 * poster's row. Favourite toggles go straight to the view model, and focus changes go to
 * onChannelFocus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * The content of a per-kind or favourites catalogue section: its rows one under another (a films or
 * series section's home rows first, HomeRowsSection), each a
 * titled row of posters; a click opens the title among its row's titles, MENU on an item toggles
 * it as a favourite, focus is reported to onChannelFocus.
 */
public final class SectionRowsContent implements Function4 {
    private final TvViewModel model;
    private final Function2 onChannelClick;
    private final ew2 uiState;
    private final ew2 sectionsState;
    private final CoroutineScope scope;
    private final Function1 onChannelFocus;

    public SectionRowsContent(TvViewModel model, Function2 onChannelClick, ew2 uiState, ew2 sectionsState, CoroutineScope scope, Function1 onChannelFocus) {
        this.model = model;
        this.onChannelClick = onChannelClick;
        this.uiState = uiState;
        this.sectionsState = sectionsState;
        this.scope = scope;
        this.onChannelFocus = onChannelFocus;
    }

    @Override
    public Object invoke(Object modifier, Object cardWidth, Object composerArg, Object changed) {
        sk1 composer = (sk1) composerArg;
        TvState state = (TvState) uiState.getValue();
        // Computed afresh from the current values on every call, not cached between calls.
        List sections = HomeRowsSection.withHomeRows(model, (List) sectionsState.getValue(), state.channels, composer);
        // The card width as a raw float, handed unchanged to every row.
        float width = ((Dp) cardWidth).j;
        // One handler shared by all rows: it unwraps the card and toggles its channel on the
        // model.
        Function1 onFavourite = card -> {
            model.toggleFavourite(((ChannelCard) card).channel);
            return Unit.INSTANCE;
        };
        Function1 onFocused = card -> onChannelFocus.invoke(((ChannelCard) card).channel);
        LazyColumns.column(((wr2) modifier).c(xb4.c), qd2.a(composer), listScope -> {
            ((dd2) listScope).R(sections.size(), null, null, (kotlin.jvm.functions.Function4) (item, index, c, ch) -> {
                // The lazy list asks for sections.size() items and passes each index, which
                // selects the matching section.
                ChannelSection section = (ChannelSection) sections.get((Integer) index);
                // Gathered per row so that a click opens the title among its own row only, e.g. a
                // click in a row of three posters passes those three channels.
                List<Channel> rowChannels = new ArrayList<>();
                for (Object entry : section.items) {
                    rowChannels.add(((SectionItem) entry).card.channel);
                }
                Function1 onClick = card -> onChannelClick.invoke(((ChannelCard) card).channel, rowChannels);
                TvComposables.drawChannelContent(section.title, section.items, state.ageRatings, state.restrictedStates,
                        onClick, onFavourite, false, PosterStyle.POSTER, null, q43.e((sk1) c), onFocused, width, tr2.b,
                        (sk1) c, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
