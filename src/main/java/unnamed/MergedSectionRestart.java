package unnamed;

/** The restart block of drawMergedSection: runs it again with the same arguments, as the Compose compiler generates. */
public final class MergedSectionRestart implements xj1 {
    private final StreamType streamType;
    private final xj1 onChannelClick;
    private final int changed;

    public MergedSectionRestart(StreamType streamType, xj1 onChannelClick, int changed) {
        this.streamType = streamType;
        this.onChannelClick = onChannelClick;
        this.changed = changed;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawMergedSection(streamType, onChannelClick, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
