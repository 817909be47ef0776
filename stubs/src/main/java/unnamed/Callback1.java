package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 under an invented name: query is invoke. */
public interface Callback1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object query(Object p1);

    @Override
    default Object invoke(Object p1) {
        return query(p1);
    }
}
