package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * Stands in for the kotlinx.coroutines pieces the first commit's copy of DispatchedTask (ResumableTask) names: its
 * scheduler Task (BaseTask), DispatchedContinuation (DispatchingContinuation: the continuation it resumes and its
 * thread-context count or element), CompletedExceptionally (FailureWrapper), CoroutinesInternalError
 * (FatalCoroutineException), DispatchException (TaskInterruptedException), handleCoroutineException
 * (ExceptionHandlers), the thread-context update and restore with NO_THREAD_ELEMENTS as UNDECIDED (CoroutineUtils,
 * Marker) and the undispatched completion whose clearThreadContext tells to restore (ThreadState). They hand on to
 * the real library.
 */
abstract class BaseTask extends kotlinx.coroutines.scheduling.Task {
    public BaseTask(long submissionTime, boolean taskContext) {
        super(submissionTime, taskContext);
    }
}

final class DispatchingContinuation extends Continuation2 {
    final BaseContinuation continuation;
    final Object countOrElement;

    DispatchingContinuation(BaseContinuation continuation, Object countOrElement) {
        super(continuation);
        this.continuation = continuation;
        this.countOrElement = countOrElement;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}

class FailureWrapper extends CompletedExceptionally {
    FailureWrapper(Throwable cause) {
        super(cause, false);
    }
}

final class FatalCoroutineException extends Error {
    FatalCoroutineException(String message, Throwable cause) {
        super(message, cause);
    }
}

final class TaskInterruptedException extends Exception {
    final Throwable cause;

    TaskInterruptedException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}

final class ExceptionHandlers {
    static void handleException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}

final class Marker {
}

final class ThreadState {
    final UndispatchedCoroutine completion;

    ThreadState(UndispatchedCoroutine completion) {
        this.completion = completion;
    }

    boolean needsRestore() {
        return this.completion.clearThreadContext();
    }
}
