package unnamed;

/** Stands in for the merged helpers of Kotlin data classes' hashCode and toString (long fields). */
public final class DataClassSupport {
    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static void appendLongField(StringBuilder builder, String label, long value, String nextLabel) {
        builder.append(label);
        builder.append(value);
        builder.append(nextLabel);
    }
}
