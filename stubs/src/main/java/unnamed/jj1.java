package unnamed;

/** Stands in for kotlin.jvm.functions.Function1 under its obfuscated name: b is invoke. */
public interface jj1 extends kotlin.jvm.functions.Function1<Object, Object>, tj1 {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
