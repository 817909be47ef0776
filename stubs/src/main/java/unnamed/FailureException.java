package unnamed;

/** Stands in for Guava's stack-less Throwable that AbstractFuture.Failure falls back on (the int is the copy's variant, unused). */
public final class FailureException extends Throwable {
    public FailureException(String message, int variant) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
