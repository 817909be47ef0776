package unnamed;

/**
 * Stands in for a merged toString helper of Kotlin data classes; Kotlin members only, and Room's
 * appendPlaceholders.
 */
public final class StringUtil {
    public static String appendAndFinish(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
