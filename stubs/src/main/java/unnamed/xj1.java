package unnamed;

/** Stands in for kotlin.jvm.functions.Function2 under its obfuscated name: k is invoke. */
public interface xj1 extends kotlin.jvm.functions.Function2<Object, Object, Object>, tj1 {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}
