/*
 * Wraps an ErrorInfo as a LoadResult whose equality, hash code and text all derive from that error
 * alone.
 */
package unnamed;

/** Result holding the error that caused a failure. */
public final class Failure implements LoadResult {

    public final ErrorInfo error;

    public Failure(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Failure) {
                Failure other = (Failure) o;
                // Two failures are equal when their errors are equal; error must be non-null,
                // since both equals and hashCode call it directly.
                return error.equals(other.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + error + ")";
    }
}
