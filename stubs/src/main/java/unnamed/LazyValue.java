package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.Lazy made by lazy { } (invented name): hands on to the real Lazy. */
public class LazyValue<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        this(LazyKt.lazy(initializer));
    }

    LazyValue(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
