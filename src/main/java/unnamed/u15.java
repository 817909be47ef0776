package unnamed;

import kotlin.jvm.functions.Function1;

/** The restart block of drawFavouritesSection: runs it again with the same arguments, as the Compose compiler generates. */
public final class u15 implements xj1 {
    private final StreamType streamType;
    private final xj1 onChannelClick;
    private final Function1 onChannelFocus;
    private final boolean favourites;
    private final int changed;

    public u15(StreamType streamType, xj1 onChannelClick, Function1 onChannelFocus, boolean favourites, int changed) {
        this.streamType = streamType;
        this.onChannelClick = onChannelClick;
        this.onChannelFocus = onChannelFocus;
        this.favourites = favourites;
        this.changed = changed;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawFavouritesSection(streamType, onChannelClick, onChannelFocus, favourites, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
