package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart block of ChannelHeader: runs it again with the same arguments, as the Compose compiler generates. */
public final class ChannelHeaderLambda implements Function2 {
    private final Channel channel;
    private final Programme programme;
    private final boolean onNow;
    private final int changed;

    public ChannelHeaderLambda(Channel channel, Programme programme, boolean onNow, int changed) {
        this.channel = channel;
        this.programme = programme;
        this.onNow = onNow;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvGuideComponents.ChannelHeader(channel, programme, onNow, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
