package unnamed;

/** Stands in for Compose's staticCompositionLocalOf(defaultFactory) under the name ProvidedLocal (provides). */
public final class ProvidedLocal extends b31 {
    public ProvidedLocal(int kind, kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }

    public ProvidedValue provides(Object value) {
        return a(value);
    }
}
