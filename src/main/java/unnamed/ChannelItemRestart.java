/*
 * Holds every argument of one drawChannelItem call, including its three Compose flag words, and
 * hands them back unchanged except for one bit when the composer asks for the body again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of drawChannelItem: runs it again with the same arguments, as the Compose compiler generates. */
public final class ChannelItemRestart implements Function2 {
    private final ChannelCard card;
    private final Double bufferProgress;
    private final Function0 onClick;
    private final String fallbackUrl;
    private final boolean showKind;
    private final Integer number;
    private final ig1 focusRequester;
    private final Function0 onFocused;
    private final String subtitle;
    private final boolean showSubtitle;
    private final float width;
    /**
     * First changed word; the replay sets its bit 0.
     */
    private final int changed;
    private final int changed1;
    /**
     * Default-argument mask, replayed as given so the same parameters take their defaults again.
     */
    private final int defaults;

    public ChannelItemRestart(ChannelCard card, Double bufferProgress, Function0 onClick, String fallbackUrl, boolean showKind, Integer number, ig1 focusRequester, Function0 onFocused, String subtitle, boolean showSubtitle, float width, int changed, int changed1, int defaults) {
        this.card = card;
        this.bufferProgress = bufferProgress;
        this.onClick = onClick;
        this.fallbackUrl = fallbackUrl;
        this.showKind = showKind;
        this.number = number;
        this.focusRequester = focusRequester;
        this.onFocused = onFocused;
        this.subtitle = subtitle;
        this.showSubtitle = showSubtitle;
        this.width = width;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The changedArg check throws NullPointerException when it is null, before anything is drawn;
     * its value is otherwise unused.
     */
    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only changed gets bit 0 forced; changed1 goes through ru2.p without it, and the composer
        // is the one this block is called with.
        TvComposables.drawChannelItem(card, bufferProgress, onClick, fallbackUrl, showKind, number, focusRequester, onFocused, subtitle, showSubtitle, width, (sk1) composer, ru2.p(changed | 1), ru2.p(changed1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
