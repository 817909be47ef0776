package unnamed;

/** Stands in for kotlin.Result.Failure under an invented name: the failure a continuation resumes with. */
public final class ThrownFailure {
    public final Throwable exception;

    public ThrownFailure(Throwable exception) {
        this.exception = exception;
    }
}
