package unnamed;

/**
 * Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name CoroutineFrame (resume is
 * invokeSuspend, as ContinuationBase has it), completed by a CoroutineCallback (kotlin.coroutines.Continuation).
 */
public abstract class CoroutineFrame extends ContinuationBase {
    public CoroutineFrame(CoroutineCallback completion) {
        super(completion);
    }
}
