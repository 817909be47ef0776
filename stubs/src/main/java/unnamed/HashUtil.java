package unnamed;

/** Stands in for the data-class hashCode step Kotlin compiles a field into: (acc + hash(value)) * multiplier. */
public final class HashUtil {
    public static int combine(int acc, int multiplier, Object value) {
        return (acc + value.hashCode()) * multiplier;
    }
}
