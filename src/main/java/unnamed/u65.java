package unnamed;

import java.util.List;
import java.util.Map;

/** The restart block of drawChannelContent: runs it again with the same arguments, as the Compose compiler generates. */
public final class u65 implements xj1 {
    private final String title;
    private final List channels;
    private final Map ageRatings;
    private final Map restrictedStates;
    private final jj1 onChannelClick;
    private final jj1 onFavourite;
    private final boolean compactEdges;
    private final PosterStyle posterStyle;
    private final String channelLabel;
    private final ig1 focusRequester;
    private final jj1 onFocused;
    private final float cardWidth;
    private final wr2 modifier;
    private final int changed;

    public u65(String title, List channels, Map ageRatings, Map restrictedStates, jj1 onChannelClick, jj1 onFavourite, boolean compactEdges, PosterStyle posterStyle, String channelLabel, ig1 focusRequester, jj1 onFocused, float cardWidth, wr2 modifier, int changed) {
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
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawChannelContent(title, channels, ageRatings, restrictedStates, onChannelClick, onFavourite, compactEdges, posterStyle, channelLabel, focusRequester, onFocused, cardWidth, modifier, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
