package unnamed;

/** Stands in for Compose material Icon (named kw1.a): an icon node drawn as a plain shape in the tint. */
public final class kw1 {
    public static void a(ux1 icon, String contentDescription, wr2 modifier, long tint, sk1 composer, int changed) {
        UiNode n = composer.leaf(UiNode.IMAGE, modifier);
        n.image = icon;
        n.color = tint;
        n.text = contentDescription;
        composer.endGroup();
    }
}
