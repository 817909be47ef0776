package unnamed;

/** Compiled Function0 lambdas under one name; case 8 gives back the value it captured. */
public final class kj3 implements hj1 {
    private final int kind;
    private final Object captured;

    public kj3(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object c() {
        return captured;
    }
}
