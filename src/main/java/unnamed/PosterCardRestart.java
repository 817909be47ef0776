/*
 * Captures every argument of one drawPosterCard call plus its changed mask, and on invoke passes
 * them back unchanged to TvComposables.drawPosterCard with the given composer. The second invoke
 * argument is only cast to Integer, so a null or non-Integer value throws; otherwise its value is
 * ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of drawPosterCard: runs it again with the same arguments, as the Compose compiler generates. */
public final class PosterCardRestart implements Function2 {
    private final String posterUrl;
    private final Function1 onImageError;
    private final boolean isLive;
    private final boolean available;
    private final boolean focused;
    private final StreamType streamType;
    private final Double bufferProgress;
    private final boolean showKind;
    private final int changed;

    public PosterCardRestart(String posterUrl, Function1 onImageError, boolean isLive, boolean available, boolean focused, StreamType streamType, Double bufferProgress, boolean showKind, int changed) {
        this.posterUrl = posterUrl;
        this.onImageError = onImageError;
        this.isLive = isLive;
        this.available = available;
        this.focused = focused;
        this.streamType = streamType;
        this.bufferProgress = bufferProgress;
        this.showKind = showKind;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The mask is or-ed with 1 before it goes on, so a stored 6 becomes 7 and an odd mask
        // stays as it is.
        TvComposables.drawPosterCard(posterUrl, onImageError, isLive, available, focused, streamType, bufferProgress, showKind, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
