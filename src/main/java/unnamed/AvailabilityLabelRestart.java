/*
 * Captures the arguments of one drawAvailabilityLabel call and, when invoked, makes the same call
 * with the given composer cast to sk1.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of drawAvailabilityLabel: runs it again with the same arguments, as the Compose compiler generates. */
public final class AvailabilityLabelRestart implements Function2 {
    private final StreamType streamType;
    /**
     * Boxed, so a null buffer progress stays null when the call is repeated.
     */
    private final Double bufferProgress;
    private final boolean showKind;
    private final boolean available;
    private final int changed;

    public AvailabilityLabelRestart(StreamType streamType, Double bufferProgress, boolean showKind, boolean available, int changed) {
        this.streamType = streamType;
        this.bufferProgress = bufferProgress;
        this.showKind = showKind;
        this.available = available;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Setting bit 0 of changed before ru2.p turns a stored 0 into 1 and leaves an odd mask as
        // it is.
        TvComposables.drawAvailabilityLabel(streamType, bufferProgress, showKind, available, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
