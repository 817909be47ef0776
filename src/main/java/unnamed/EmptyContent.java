/*
 * Zero-length Content where every EmptyContent equals every other and all share one constant hash
 * code, which keeps hashing consistent with that equality. Instance provides a shared value.
 */
package unnamed;

public final class EmptyContent extends Content {
    public static final EmptyContent Instance = new EmptyContent();

    @Override
    public final Long getLength() {
        return 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
