package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The guide row's load effect (LaunchedEffect block keyed on the channel id): asks for the channel's programmes. */
public final class ScrollLambda implements Function2 {
    private final Function0 onLoad;

    public ScrollLambda(Function0 onLoad, Object completion, int kind) {
        this.onLoad = onLoad;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        onLoad.invoke();
        return Unit.INSTANCE;
    }
}
