package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the compiled handler lambdas of two Ktor client plugins (TaskHandler cases 6 and 17) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here. The update row
 * (AppUtils) names its buttons' click callback (a Function0) Action as well: its lambdas extend it and override invoke.
 */
public class Action implements Function0 {
    protected Action() {
    }

    public Action(int kind, Object completion) {
    }

    public Action(Pipeline plugin, Object completion, int kind) {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
