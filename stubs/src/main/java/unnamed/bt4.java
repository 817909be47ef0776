package unnamed;

/**
 * Stands in for Compose's TextStyle (bt4 as its callers name it; TextStyleValue): colour, size, weight and an
 * outline stroke as Text reads them; d = Default. A brush-filled style takes its first colour.
 */
public final class bt4 implements TextStyleValue {
    public static final bt4 d = new bt4(zb0.g, 0L, null);
    final long color;
    final long fontSize;
    final FontWeight fontWeight;
    final StrokeStyle stroke;

    bt4(long color, long fontSize, FontWeight fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.stroke = null;
    }

    /** TextStyle(spanStyle, paragraphStyle, platformStyle). */
    public bt4(vf4 span, ParagraphStyle paragraph, Object platformStyle) {
        this.color = span.foreground == null || span.foreground.brush.colors.length == 0 ? zb0.g : span.foreground.brush.colors[0];
        this.fontSize = span.fontSize;
        this.fontWeight = span.fontWeight;
        this.stroke = null;
    }

    /** TextStyle(color, fontSize, fontWeight, letterSpacing, drawStyle, ...) with its defaults (only the draw style is given here). */
    public bt4(long color, long fontSize, FontWeight fontWeight, long letterSpacing, StrokeStyle drawStyle, int textAlign,
            long lineHeight, int defaults) {
        this.color = (defaults & 1) != 0 ? zb0.g : color;
        this.fontSize = (defaults & 2) != 0 ? 0L : fontSize;
        this.fontWeight = (defaults & 4) != 0 ? null : fontWeight;
        this.stroke = drawStyle;
    }
}
