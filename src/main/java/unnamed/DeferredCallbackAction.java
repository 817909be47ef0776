/*
 * Packages a one-argument callback and its argument as a no-argument function that, when invoked,
 * calls the callback with that argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredCallbackAction implements Function0 {
    public final Argument argument;
    public final Function1 callback;
    public final int variant;

    public DeferredCallbackAction(Function1 callback, Argument argument, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The 0 case and every other variant call the callback identically, so variant does not
        // change the outcome.
        switch (this.variant) {
            case 0: {
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            }
        }
    }
}
