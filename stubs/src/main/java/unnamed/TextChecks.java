package unnamed;

/** Stands in for Kotlin's CharSequence.isBlank (invented name). */
public final class TextChecks {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
