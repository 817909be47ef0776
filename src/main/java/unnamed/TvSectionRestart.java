/*
 * Captures one drawTvSection call's arguments so the composer can run that call again when it
 * recomposes; invoke replays them unchanged with the composer it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of drawTvSection: runs it again with the same arguments, as the Compose compiler generates. */
public final class TvSectionRestart implements Function2 {
    private final StreamType streamType;
    private final Function2 onChannelClick;
    private final Function1 onChannelFocus;
    private final wr2 modifier;
    private final boolean favourites;
    private final int changed;
    private final int defaults;

    public TvSectionRestart(StreamType streamType, Function2 onChannelClick, Function1 onChannelFocus, wr2 modifier, boolean favourites, int changed, int defaults) {
        this.streamType = streamType;
        this.onChannelClick = onChannelClick;
        this.onChannelFocus = onChannelFocus;
        this.modifier = modifier;
        this.favourites = favourites;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The lowest bit of the recorded changed flags is set before they go to ru2.p, while
        // defaults passes through as recorded.
        TvComposables.drawTvSection(streamType, onChannelClick, onChannelFocus, modifier, favourites, (sk1) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
