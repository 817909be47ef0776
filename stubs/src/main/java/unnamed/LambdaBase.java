package unnamed;

/** Stands in for kotlin.jvm.internal.Lambda under the name LambdaBase (a lambda class of the given arity). */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
