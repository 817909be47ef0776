package unnamed;

/** Stands in for Compose's ParagraphStyle (obfuscated k83); a Text here reads none of its defaults. */
public final class k83 {
    public k83(int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle,
            Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion) {
    }
}
