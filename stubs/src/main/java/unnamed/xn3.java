package unnamed;

/** Stands in for Compose material CircularProgressIndicator (named xn3.a): a plain ring in the colour. */
public final class xn3 {
    public static void a(wr2 modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap,
            sk1 composer, int changed) {
        UiNode n = composer.leaf(UiNode.PROGRESS, modifier);
        n.color = color;
        composer.endGroup();
    }
}
