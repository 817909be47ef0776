package unnamed;

/** Stands in for kotlin.Lazy (obfuscated qa2) as hi0.D makes it: hands on to the stdlib's lazy. */
public final class qa2 implements kotlin.Lazy {
    final kotlin.Lazy lazy;

    qa2(kotlin.Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
