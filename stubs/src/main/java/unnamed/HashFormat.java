package unnamed;

/** Stands in for the helpers Kotlin data classes' hashCode and toString compile to (same steps as DataClassHelpers). */
public final class HashFormat {
    public static int mix(float value, int acc, int multiplier) {
        return DataClassHelpers.hashWithFloat(value, acc, multiplier);
    }

    public static String finish(StringBuilder sb, float value, char end) {
        return DataClassHelpers.appendLastFloat(sb, value, end);
    }

    public static String finishInt(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
