package unnamed;

/**
 * Stands in for Compose material Text (js4.b, as its callers name it): a text node with colour, size, weight,
 * line limit and style; an unspecified colour or size (0) takes the style's, then the host's default.
 */
public final class js4 {
    public static void b(String text, wr2 modifier, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, bt4 style, sk1 composer, int changed, int changed1, int defaults) {
        TextNodes.text(composer, text, modifier, color, fontSize, fontWeight == null ? 0 : fontWeight.weight,
                fontFamily, lineHeight, maxLines, style);
    }
}
