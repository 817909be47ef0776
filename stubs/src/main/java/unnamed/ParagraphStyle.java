package unnamed;

/** Stands in for Compose's ParagraphStyle; a Text here reads none of its defaults. */
public final class ParagraphStyle {
    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle,
            Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion) {
    }
}
