package unnamed;

/** Compiled Function1 lambdas under one name; case 11 is a throwable's cause. */
public final class CauseLambda implements jj1 {
    private final int kind;

    public CauseLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object p1) {
        return ((Throwable) p1).getCause();
    }
}
