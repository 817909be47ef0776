package unnamed;

import kotlin.jvm.functions.Function1;

/** Compiled Function1 lambdas under one name; case 11 is a throwable's cause. */
public final class CauseLambda implements Function1 {
    private final int kind;

    public CauseLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        return ((Throwable) p1).getCause();
    }
}
