/*
 * Stores the throwable a future failed with; a null throwable is rejected through getClass.
 */
package unnamed;

/**
 * Wraps the non-null failure a future completed with.
 */
public final class FailedResult {
    public final Throwable failure;

    public FailedResult(Throwable throwable) {
        boolean causesEnabled = BaseFuture.generateCauses;
        throwable.getClass();
        this.failure = throwable;
    }

    static {
        new FailedResult(new FailureException("Failure occurred while trying to finish a future.", 1));
    }
}
