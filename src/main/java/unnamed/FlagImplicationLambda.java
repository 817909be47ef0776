/*
 * Computes a boolean from three flags. A non-null override wins; otherwise the result is the
 * implication antecedent → consequent. invoke copies its arguments into a fresh instance and runs
 * invokeSuspend at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public final class FlagImplicationLambda extends SuspendLambda implements Function4 {
    public boolean antecedent;
    public boolean consequent;
    public Boolean override;

    public FlagImplicationLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean antecedent = this.antecedent;
        boolean consequent = this.consequent;
        Boolean override = this.override;
        // throwOnFailure rethrows if result carries a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        if (override != null) {
            return override;
        }
        // Example: antecedent true and consequent false gives false; antecedent false gives true
        // whatever consequent is.
        return !antecedent || consequent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unboxing a null p1 or p2 throws NullPointerException; p3 may be null.
        boolean antecedent = (Boolean)p1;
        boolean consequent = (Boolean)p2;
        Boolean override = (Boolean)p3;
        Continuation continuation = (Continuation)p4;
        FlagImplicationLambda lambda = new FlagImplicationLambda(4, continuation);
        lambda.antecedent = antecedent;
        lambda.consequent = consequent;
        lambda.override = override;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
