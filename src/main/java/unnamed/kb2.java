package unnamed;

/** Compiled Function1 lambdas under one name; case 11 is a throwable's cause. */
public final class kb2 implements jj1 {
    private final int kind;

    public kb2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object p1) {
        return ((Throwable) p1).getCause();
    }
}
