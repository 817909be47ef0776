package unnamed;

/**
 * Stands in for kotlin.jvm.internal.FunctionReferenceImpl of arity 0 under the name ActionRef: a
 * bound reference to a method (receiver, owner, name, signature), called as the click Action.
 */
public abstract class ActionRef extends Action {
    public final Object receiver;

    protected ActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }
}
