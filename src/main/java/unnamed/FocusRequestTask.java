package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A focus effect (LaunchedEffect block; RetryFocusEffect is the same): moves focus to the requester when its screen enters. */
public class FocusRequestTask implements Function2 {
    private final ig1 focusRequester;

    public FocusRequestTask(ig1 focusRequester, Object completion, int kind) {
        this.focusRequester = focusRequester;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ig1.a(focusRequester);
        return Unit.INSTANCE;
    }
}
