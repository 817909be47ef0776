package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's rememberSaveable (named q03.o): remembered for the composition's life. */
public final class q03 {
    public static Object o(Object[] inputs, Function0 init, sk1 composer, int changed) {
        boolean changedInputs = false;
        if (inputs != null) for (Object k : inputs) changedInputs |= composer.changedValue(k, false);
        return Remembers.remember(composer, changedInputs, init);
    }
}
