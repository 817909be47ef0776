package unnamed;

/**
 * Stands in for Compose's Spacer (obfuscated nr2.a) and Coil's AsyncImage (nr2.b): the image is a
 * node holding its URL, drawn as the plain placeholder (no image is fetched here, so onError never
 * fires).
 */
public final class nr2 {
    /** Spacer(modifier). */
    public static void a(sk1 composer, wr2 modifier) {
        composer.leaf(UiNode.SPACER, modifier);
        composer.endGroup();
    }

    /** AsyncImage(model, modifier, placeholder, error, onError, contentScale, ...). */
    public static void b(String url, wr2 modifier, Object placeholder, Object failure, jj1 onError,
            Object contentScale, sk1 composer, int changed, int changed1, int defaults) {
        UiNode n = composer.leaf(UiNode.IMAGE, ModifierChain.materialize(composer, modifier));
        n.image = url;
        composer.endGroup();
    }
}
