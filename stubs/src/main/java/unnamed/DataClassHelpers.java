package unnamed;

/** Stands in for the merged helpers of Kotlin data classes' hashCode and toString. */
public final class DataClassHelpers {
    public static int hashString(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int hashWithFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static StringBuilder startBuilder(long value, String prefix, String nextLabel) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(nextLabel);
        return builder;
    }

    public static void appendFields(StringBuilder builder, String label, Object first, String nextLabel, Object second) {
        builder.append(label);
        builder.append(first);
        builder.append(nextLabel);
        builder.append(second);
    }

    public static String finish(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLastFloat(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
