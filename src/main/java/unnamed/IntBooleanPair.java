/*
 * Immutable int-and-boolean pair compared by both fields; equals rejects null and subclasses
 * through its getClass check.
 */
package unnamed;

/** Immutable pair of an int and a boolean with value equality. */
public final class IntBooleanPair {
    public final int value;
    public final boolean flag;

    public IntBooleanPair( int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntBooleanPair that = (IntBooleanPair) o;
        return value == that.value && flag == that.flag;
    }

    @Override
    public int hashCode() {
        int result = value;
        // Example: value 5 with flag true gives 5 * 31 + 1 = 156, and with flag false gives 155.
        result = 31 * result + (flag ? 1 : 0);
        return result;
    }
}
