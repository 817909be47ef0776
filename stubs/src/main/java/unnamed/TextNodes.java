package unnamed;

/** Stands in for Compose's text layout node: emits the Text node every Text name of the screens makes. */
final class TextNodes {
    private TextNodes() {
    }

    static void text(sk1 composer, String text, Object modifier, long color, long fontSize, int weight,
            Object fontFamily, long lineHeight, int maxLines, bt4 style) {
        UiNode n = composer.leaf(UiNode.TEXT, modifier);
        n.text = text;
        long styleColor = style == null ? zb0.g : style.color;
        n.color = color != zb0.g && color != 0L ? color : styleColor;
        n.fontSize = fontSize != 0L ? fontSize : style == null ? 0L : style.fontSize;
        n.fontWeight = weight != 0 ? weight : style != null && style.fontWeight != null ? style.fontWeight.weight : 400;
        n.monospace = fontFamily != null && fontFamily.toString().contains("onospace");
        n.lineHeight = lineHeight;
        // A maxLines of zero or less means unlimited here, where Compose's Text throws.
        n.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        n.stroke = style == null ? null : style.stroke;
        composer.endGroup();
    }
}
