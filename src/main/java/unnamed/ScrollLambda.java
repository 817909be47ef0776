package unnamed;

import kotlin.Unit;

/** The guide row's load effect (LaunchedEffect block keyed on the channel id): asks for the channel's programmes. */
public final class ScrollLambda implements xj1 {
    private final hj1 onLoad;

    public ScrollLambda(hj1 onLoad, Object completion, int kind) {
        this.onLoad = onLoad;
    }

    @Override
    public Object k(Object scope, Object continuation) {
        onLoad.c();
        return Unit.INSTANCE;
    }
}
