/*
 * Holds the arguments of one drawFavouritesSection call so that the composer can run that call
 * again on recomposition, with the same arguments and a new composer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of drawFavouritesSection: runs it again with the same arguments, as the Compose compiler generates. */
public final class FavouritesSectionRestart implements Function2 {
    private final StreamType streamType;
    private final Function2 onChannelClick;
    private final Function1 onChannelFocus;
    private final boolean favourites;
    private final int changed;

    public FavouritesSectionRestart(StreamType streamType, Function2 onChannelClick, Function1 onChannelFocus, boolean favourites, int changed) {
        this.streamType = streamType;
        this.onChannelClick = onChannelClick;
        this.onChannelFocus = onChannelFocus;
        this.favourites = favourites;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The changed flags are passed back with their lowest bit set. The composer is the one
        // given to this invocation, while its changedArg is only cast to Integer and is not
        // otherwise used.
        TvComposables.drawFavouritesSection(streamType, onChannelClick, onChannelFocus, favourites, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
