package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy made by lazy { } (invented name): the same as LazyValue. */
public final class LazyHolder extends LazyValue<Object> {
    public LazyHolder(Function0<?> initializer) {
        super(initializer);
    }
}
