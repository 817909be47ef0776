package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for the compiled no-argument function references of the catalogue (a
 * FunctionReferenceImpl; its callers name it d9): 16 LazyPagingItems::retry.
 */
public final class d9 implements Function0, ik1 {
    private final Object receiver;

    public d9(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        ((td2) receiver).retry();
        return Unit.INSTANCE;
    }
}
