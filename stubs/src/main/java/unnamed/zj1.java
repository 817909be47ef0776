package unnamed;

/** Stands in for kotlin.jvm.functions.Function4 under its obfuscated name: s is invoke. */
public interface zj1 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, tj1 {
    Object s(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return s(p1, p2, p3, p4);
    }
}
