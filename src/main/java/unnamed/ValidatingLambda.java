/*
 * Suspend body that hands its result to ResultChecks.throwOnFailure, then returns it unchanged.
 */
package unnamed;

public final class ValidatingLambda extends SuspendLambdaBase {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return result;
    }

    public ValidatingLambda(Continuation2 continuation) {
        super(continuation);
    }
}
