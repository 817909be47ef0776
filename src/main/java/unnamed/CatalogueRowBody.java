/*
 * Draws a horizontal lazy row of channel cards, one for each entry of channels, and wraps each
 * card in a box whose key handler passes MENU presses to onFavourite. Focusing an item stores its
 * index in the shared rowState. On later compositions only the item at that index gets
 * focusRequester, so the row's focus goes back to the card last focused. Ranked posters show a
 * position that starts at 1.
 */
package unnamed;

import android.view.KeyEvent;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The row of a catalogue row: its items in a lazy row; the item last focused takes the row's focus
 * requester, ranked rows number their items, MENU on an item hands it to onFavourite.
 */
public final class CatalogueRowBody implements Function2 {
    private final pd2 listState;
    private final List channels;
    private final Function1 onChannelClick;
    private final Map ageRatings;
    private final Map restrictedStates;
    private final ig1 focusRequester;
    private final String channelLabel;
    private final PosterStyle posterStyle;
    private final Function1 onFavourite;
    private final boolean compactEdges;
    private final Function1 onFocused;
    private final ChannelRowState rowState;
    private final CoroutineScope scope;
    private final float cardWidth;

    public CatalogueRowBody(pd2 listState, List channels, Function1 onChannelClick, Map ageRatings, Map restrictedStates,
            ig1 focusRequester, String channelLabel, PosterStyle posterStyle, Function1 onFavourite, boolean compactEdges,
            Function1 onFocused, ChannelRowState rowState, CoroutineScope scope, float cardWidth) {
        this.listState = listState;
        this.channels = channels;
        this.onChannelClick = onChannelClick;
        this.ageRatings = ageRatings;
        this.restrictedStates = restrictedStates;
        this.focusRequester = focusRequester;
        this.channelLabel = channelLabel;
        this.posterStyle = posterStyle;
        this.onFavourite = onFavourite;
        this.compactEdges = compactEdges;
        this.onFocused = onFocused;
        this.rowState = rowState;
        this.scope = scope;
        this.cardWidth = cardWidth;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        // Compact rows use no side padding at all. Other rows pass the shared TvComposables edge
        // padding as the row's content padding.
        float edge = compactEdges ? 0.0F : TvComposables.edgePadding;
        ba.d(xb4.b(tr2.b, 1.0F), listState, ba.e(edge, 2), null, null, null, false, null, listScope -> {
            ((dd2) listScope).R(channels.size(), null, null, (kotlin.jvm.functions.Function4) (item, indexArg, c, ch) -> {
                int index = (Integer) indexArg;
                ChannelCard card = ((SectionItem) channels.get(index)).card;
                sk1 composer = (sk1) c;
                ChannelPreviewKt.startLayout(composer, ls.c(zy3.k, false), favouriteKey(onFavourite, card));
                Function0 onClick = () -> onChannelClick.invoke(card);
                Function0 onItemFocused = () -> {
                    // Storing the index here is what later lets only the item at
                    // rowState.focusedIndex take the focus requester. The onFocused result becomes
                    // this lambda's result.
                    rowState.focusedIndex = index;
                    return onFocused.invoke(card);
                };
                // For RANKED posters the badge number is index + 1, so the first card shows 1;
                // other styles pass null. The flag after the label is true exactly when a label is
                // given.
                TvComposables.drawChannelItem(card, null, onClick, null, false,
                        posterStyle == PosterStyle.RANKED ? Integer.valueOf(index + 1) : null,
                        index == rowState.focusedIndex ? focusRequester : null, onItemFocused, channelLabel,
                        channelLabel != null, cardWidth, composer, 0, 0, 0);
                composer.p(true);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, (sk1) composerArg, 0, 0);
        return Unit.INSTANCE;
    }

    /** The item's box modifier: MENU (on its release) hands the card to onFavourite. */
    static wr2 favouriteKey(Function1 onFavourite, ChannelCard card) {
        return KeyModifiers.onKeyEvent(tr2.b, event -> {
            KeyEvent key = (KeyEvent) event;
            // Keys other than MENU return false and are left unhandled here. MENU is consumed on
            // both press and release, but onFavourite runs only on release, so one press calls it
            // once.
            if (key.getKeyCode() != KeyEvent.KEYCODE_MENU) {
                return false;
            }
            if (key.getAction() == KeyEvent.ACTION_UP) {
                onFavourite.invoke(card);
            }
            return true;
        });
    }
}
