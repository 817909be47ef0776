package unnamed;

/** Stands in for kotlin.text's trimIndent under an invented holder name. */
public final class TextIndent {
    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
