package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Stands in for kotlinx.coroutines' CancellableContinuationImpl as its parent-cancel handler FutureCompleter
 * (ChildContinuation) uses it: value is its delegate, reusable (isCompleted) when that is a ValueHolder
 * (DispatchedContinuation's reusable slot); detach reads the parent's cancellation cause, complete cancels,
 * cleanup drops the handle on the parent. Waiter is the parent job, FutureBase the JobNode it calls.
 */
public final class FutureSource {
    public final CancellableContinuation continuation;
    public Object value;
    public DisposableHandle parentHandle;

    public FutureSource(CancellableContinuation continuation, Object value) {
        this.continuation = continuation;
        this.value = value;
    }

    public Throwable detach(Waiter parent) {
        return parent.job.getCancellationException();
    }

    public boolean isCompleted() {
        return this.value instanceof ValueHolder;
    }

    public void complete(Throwable cause) {
        this.continuation.cancel(cause);
    }

    public void cleanup() {
        if (this.parentHandle != null) this.parentHandle.dispose();
    }
}

final class Waiter {
    final Job job;

    Waiter(Job job) {
        this.job = job;
    }
}

abstract class FutureBase {
    Waiter waiter;

    public abstract boolean isCancellable();

    public abstract void completeExceptionally(Throwable error);

    Waiter takeWaiter() {
        return this.waiter;
    }
}
