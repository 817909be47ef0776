/*
 * Marks an Outcome as a success and takes its equality, hash and text from its details.
 */
package unnamed;

public final class Success implements Outcome {
    public final OutcomeDetails details;

    public Success(OutcomeDetails details) {
        this.details = details;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // details must be non-null for equals and hashCode to work; two Successes are equal
            // exactly when their details are.
            return (obj instanceof Success) && this.details.equals(((Success) obj).details);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.details.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(details=" + this.details + ')';
    }
}
