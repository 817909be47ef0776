package unnamed;

public final class TransportFailure implements ResultType {
    public final ErrorType error;

    public TransportFailure(ErrorType error) {
        this.error = error;
    }

    /**
     * Equal when it is the same instance, or another TransportFailure with an equal error. This
     * matches hashCode, and error must be non-null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TransportFailure) {
                if (this.error.equals(((TransportFailure) other).error)) {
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
