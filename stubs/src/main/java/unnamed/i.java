package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the compiled one-argument function references of the catalogue (a
 * FunctionReferenceImpl per kind, its callers name it i; arity, owner, name, signature and flags describe the reference):
 * 24 and 27 TvViewModel::titlePreview, 28 ki::failed.
 */
public final class i implements Function1, ik1 {
    private final Object receiver;
    private final int kind;

    public i(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 28) {
            ((ki) receiver).failed((String) argument);
            return Unit.INSTANCE;
        }
        return ((TvViewModel) receiver).titlePreview((Channel) argument);
    }
}
