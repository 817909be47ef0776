/*
 * Result container that holds the Throwable a failed operation produced.
 */
package unnamed;

public final class ErrorResult implements ResultContainer {
    public final Throwable cause;

    public ErrorResult(Throwable th) {
        this.cause = th;
    }
}
