/*
 * Keeps one ChannelRow call's channel, programme flow, two callbacks and changed bits, and replays
 * that call with them when the composer asks for the body again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** The restart block of ChannelRow: runs it again with the same arguments, as the Compose compiler generates. */
public final class ChannelRowLambda implements Function2 {
    private final int changed;
    private final Channel channel;
    private final Flow programmesFlow;
    private final Function0 onLoad;
    private final Function0 onDismiss;

    public ChannelRowLambda(int changed, int kind, Channel channel, Flow programmesFlow, Function0 onLoad, Function0 onDismiss) {
        this.changed = changed;
        this.channel = channel;
        this.programmesFlow = programmesFlow;
        this.onLoad = onLoad;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The arguments are the same each time; only bit 0 of the stored changed word is set, and
        // the composer is the one passed in.
        TvGuideComponents.ChannelRow(channel, programmesFlow, onLoad, onDismiss, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
