/*
 * Result variant that carries one non-null AppError; its equality, hash and text all come from
 * that error.
 */
package unnamed;

import unnamed.lib.Result;

public final class FailureResult implements Result {

    public final AppError error;

    public FailureResult(AppError error) {
        // Calling getClass on the argument throws NullPointerException when error is null, so the
        // other methods can use the field without checks.
        error.getClass();
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        FailureResult other = (FailureResult) obj;
        if (!t22.r(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
