/*
 * A task that, when run, resumes a dispatched continuation with the result taken from takeResult.
 * run installs the continuation's context around the resume and restores it afterwards. A result
 * wrapped in FailureWrapper resumes as a failure, and in resume modes 1 and 2 an inactive job
 * turns even a success into a cancellation failure. A TaskInterruptedException is passed to the
 * context's handler, and any other throwable goes to reportFatal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends BaseTask {
    public int resumeMode;
    public abstract Continuation2 getTaskContext();

    public ResumableTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancelled(CancellationException cause) {
    }

    /**
     * Only a FailureWrapper yields a cause, so every other state, including null, means success.
     */
    public Throwable extractFailure(Object state) {
        FailureWrapper wrapper = state instanceof FailureWrapper ? (FailureWrapper)state : null;
        return wrapper != null ? wrapper.cause : null;
    }

    /**
     * By default the state passes through unchanged as the value delivered on success.
     */
    public Object unwrapResult(Object state) {
        return state;
    }

    public final void reportFatal(Throwable t) {
        FatalCoroutineException ex = new FatalCoroutineException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report " +
                "this incident to maintainers", t);
        Continuation2 c = getTaskContext();
        ExceptionHandlers.handleException(c.getContext(), ex);
    }

    public abstract Object takeResult();

    @Override
    public final void run() {
        try {
            // lets the compiler accept the catch clause for TaskInterruptedException
            if (false) {
                throw (TaskInterruptedException) null;
            }
            // getTaskContext must return a DispatchingContinuation here, or the cast throws and
            // run reports a fatal error.
            DispatchingContinuation dispatchedCont = (DispatchingContinuation) getTaskContext();
            BaseContinuation continuation = dispatchedCont.continuation;
            Object countOrElement = dispatchedCont.countOrElement;
            kotlin.coroutines.CoroutineContext context = continuation.getContext();
            Object oldValue = CoroutineUtils.prepareContext(context, countOrElement);
            Marker noElements = CoroutineUtils.UNDECIDED;
            ThreadState undispatchedState = oldValue != noElements
                    ? CoreHelpers.captureState(continuation, context, oldValue)
                    : null;
            try {
                kotlin.coroutines.CoroutineContext resumeContext = continuation.getContext();
                Object state = takeResult();
                Throwable exception = extractFailure(state);
                JobHandle job = null;
                // The job is consulted only for successful states in modes 1 and 2. Failures
                // resume with their own exception.
                if (exception == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = (JobHandle) resumeContext.get(Keys.JOB);
                    }
                }
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    onCancelled(cause);
                    continuation.resumeWith(Results.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(Results.createFailure(exception));
                } else {
                    continuation.resumeWith(unwrapResult(state));
                }
            } finally {
                // The context is restored when no undispatched state was captured or the captured
                // one asks for it, even when resuming threw.
                if (undispatchedState == null || undispatchedState.needsRestore()) {
                    CoroutineUtils.restoreContext(context, oldValue);
                }
            }
        } catch (TaskInterruptedException e) {
            ExceptionHandlers.handleException(getTaskContext().getContext(), e.cause);
        } catch (Throwable it) {
            reportFatal(it);
        }
    }
}
