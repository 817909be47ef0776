/*
 * Continuation for StateSuspendFunctions.collectState. It has nine slots for saved values, one of
 * them a Sink. When resumed, it stores the value in result, sets the sign bit of label, and calls
 * collectState with seven null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingStateContinuation extends Continuation2 {
    public SuspendingStateContinuation(Continuation continuation) {
        super(continuation);
    }

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Sink savedSink;
    public Object savedFifth;
    public Object savedSixth;
    public Object savedSeventh;
    public Object savedEighth;
    public Object savedNinth;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StateSuspendFunctions.collectState(null, null, null, null, null, null, null, this);
    }
}
