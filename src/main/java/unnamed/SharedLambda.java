package unnamed;

/** Compiled lambdas shared by the screens, by kind: 24 writes a refresh rate in Hz without trailing zeros. */
public final class SharedLambda implements ItemFormatter {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return CommonUtils.formatFloatTrimmed((Float) item);
    }
}
