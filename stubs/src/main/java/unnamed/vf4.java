package unnamed;

/**
 * Stands in for Compose's SpanStyle (vf4, as its callers name it) with the fields a Text reads: the foreground
 * brush style, font size and weight (the others are taken and left unused).
 */
public final class vf4 {
    final yv foreground;
    final long fontSize;
    final FontWeight fontWeight;

    public vf4(yv foreground, long fontSize, FontWeight fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            String fontFeatures, long letterSpacing, Object baselineShift, Object geometricTransform, Object locales,
            long background, Object decoration, Object shadow, Object platformStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
