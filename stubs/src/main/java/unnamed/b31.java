package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ProvidableCompositionLocal (named b31; compositionLocalOf and
 * staticCompositionLocalOf give the same here): a key whose value is read with consume and given to
 * a subtree with provides; without a provider the default factory answers.
 */
public class b31 {
    private final Function0 defaultFactory;

    public b31(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    Object defaultValue() {
        return defaultFactory == null ? null : defaultFactory.invoke();
    }

    /** provides. */
    public final ProvidedValue a(Object value) {
        return new ProvidedValue(this, value);
    }
}
