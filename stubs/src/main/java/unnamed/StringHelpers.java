package unnamed;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text helpers and a data-class toString helper under an invented name. */
public final class StringHelpers {
    public static StringBuilder startBuilder(String prefix, Object first, String label, Object second, String nextLabel) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
        return builder;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String substringAfterDelimiter(char delimiter, String text, String missing) {
        // The delimiter comes first here, while Kotlin's substringAfter takes the text first, then
        // the delimiter and the missing value.
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
