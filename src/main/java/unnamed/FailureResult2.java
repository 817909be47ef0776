package unnamed;

public final class FailureResult2 implements ResultType {
    public final ErrorType error;

    public FailureResult2(ErrorType error) {
        this.error = error;
    }

    /**
     * Equal when it is the same instance, or another FailureResult2 with an equal error. This
     * matches hashCode, and error must be non-null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FailureResult2) {
                if (this.error.equals(((FailureResult2) other).error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
