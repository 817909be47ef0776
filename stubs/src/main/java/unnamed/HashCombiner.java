package unnamed;

/**
 * Stands in for the merged helpers that Kotlin's data classes (hashCode, toString) and bound
 * checks compile to: each hash step is (acc + hash(value)) * multiplier.
 */
public final class HashCombiner {
    public static int combineString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int mixString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatTwoInts(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static void appendFields(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    /** prefix + value + suffix, as a string template with an int between two literals compiles. */
    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
