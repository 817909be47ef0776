package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Spacer (a, under the name its callers use) and Coil's AsyncImage (nr2.b): the image is a
 * node holding its URL and onError, whose view has Coil fetch and decode it (ImageLoads), showing the
 * plain placeholder until then and on a failure; c is a filter chip: its label, filled more while
 * selected, clicked to choose it.
 */
public final class nr2 {
    /** Spacer(modifier). */
    public static void a(sk1 composer, wr2 modifier) {
        composer.leaf(UiNode.SPACER, modifier);
        composer.endGroup();
    }

    /** AsyncImage(model, modifier, placeholder, error, onError, contentScale, ...). */
    public static void b(String url, wr2 modifier, Object placeholder, Object failure, Function1 onError,
            Object contentScale, sk1 composer, int changed, int changed1, int defaults) {
        UiNode n = composer.leaf(UiNode.IMAGE, ModifierChain.materialize(composer, modifier));
        n.image = url;
        n.onImageError = onError;
        composer.endGroup();
    }

    /** FilterChip(label, selected, onClick, modifier, ...). */
    public static void c(String label, boolean selected, Function0 onClick, wr2 modifier, float minWidth, float minHeight, sk1 composer,
            int changed, int defaults) {
        wr2 chip = wx4.R(fs.r(0, onClick, modifier == null ? tr2.b : modifier, null, false), zb0.b(selected ? 0.3f : 0.1f, zb0.c), xx3.a(8.0f));
        js4.b(label, ba.I(chip, 12.0f, 6.0f), zb0.c, ox2.k(14), selected ? FontWeight.SemiBold : FontWeight.Normal, null, 0L, null, 0L, 0, false, 1, 0, null,
                composer, 0, 0, 0);
    }
}
