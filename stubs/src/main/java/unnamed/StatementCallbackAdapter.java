package unnamed;

/** Stands in for the lambda Room wraps a statement block in before usePrepared (invented name). */
public final class StatementCallbackAdapter implements kotlin.jvm.functions.Function1<Object, Object> {
    public final StatementCallback callback;
    public final int kind;

    public StatementCallbackAdapter(StatementCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object statement) {
        return callback.invoke(statement);
    }
}
