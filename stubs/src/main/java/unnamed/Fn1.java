package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 under an invented name: execute is invoke. */
public interface Fn1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object execute(Object p1);

    @Override
    default Object invoke(Object p1) {
        return execute(p1);
    }
}
