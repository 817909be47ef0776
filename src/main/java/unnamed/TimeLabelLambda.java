package unnamed;

import kotlin.jvm.functions.Function0;

/** The guide's back handler: BACK dismisses the guide. */
public final class TimeLabelLambda implements Function0 {
    private final Function0 onDismiss;

    public TimeLabelLambda(int kind, Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        return onDismiss.invoke();
    }
}
