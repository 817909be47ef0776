package unnamed;

/** Stands in for kotlin.jvm.functions.Function0 under its obfuscated name: c is invoke. */
public interface hj1 extends kotlin.jvm.functions.Function0<Object>, tj1 {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
