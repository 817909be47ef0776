package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of drawMergedSection: runs it again with the same arguments, as the Compose compiler generates. */
public final class MergedSectionRestart implements Function2 {
    private final StreamType streamType;
    private final Function2 onChannelClick;
    private final int changed;

    public MergedSectionRestart(StreamType streamType, Function2 onChannelClick, int changed) {
        this.streamType = streamType;
        this.onChannelClick = onChannelClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawMergedSection(streamType, onChannelClick, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
