package unnamed;

/** The guide's back handler: BACK dismisses the guide. */
public final class TimeLabelLambda implements hj1 {
    private final hj1 onDismiss;

    public TimeLabelLambda(int kind, hj1 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object c() {
        return onDismiss.c();
    }
}
