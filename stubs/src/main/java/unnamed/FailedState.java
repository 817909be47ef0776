package unnamed;

/** Stands in for kotlinx.coroutines' CompletedExceptionally (invented name): the cause a job failed with. */
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
