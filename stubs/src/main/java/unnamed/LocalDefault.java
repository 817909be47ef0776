package unnamed;

/** Stands in for the default factory of a local that its screen always provides (LocalDefault): no value. */
public final class LocalDefault implements kotlin.jvm.functions.Function0 {
    public LocalDefault(int kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
