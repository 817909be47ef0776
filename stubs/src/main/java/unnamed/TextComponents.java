package unnamed;

/** Stands in for Compose material Text under the name TextComponents (Text, text). */
public final class TextComponents {
    public static void Text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, UiComposer composer, int changed, int changed1, int defaults) {
        // Unlike Compose's Text, drops letterSpacing, textAlign, overflow, softWrap and minLines.
        TextNodes.text(composer, text, modifier, color, fontSize, fontWeight instanceof FontWeight ? ((FontWeight) fontWeight).weight : 0,
                fontFamily, lineHeight, maxLines, style instanceof bt4 ? (bt4) style : null);
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, UiComposer composer, int changed, int changed1, int defaults) {
        // Same here: those five arguments are ignored.
        TextNodes.text(composer, text, modifier, color, fontSize, fontWeight instanceof FontWeight ? ((FontWeight) fontWeight).weight : 0,
                fontFamily, lineHeight, maxLines, style instanceof bt4 ? (bt4) style : null);
    }
}
