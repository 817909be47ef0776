package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart block of drawLoadError: runs it again with the same arguments, as the Compose compiler generates. */
public final class LoadErrorRestart implements Function2 {
    private final Function0 onRetry;
    private final wr2 modifier;
    private final int changed;

    public LoadErrorRestart(Function0 onRetry, wr2 modifier, int changed, int kind) {
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        TvComposables.drawLoadError(onRetry, modifier, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
