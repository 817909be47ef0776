package unnamed;

/**
 * Stands in for kotlin.ResultKt under a name it shares with other members: s is throwOnFailure; c is the
 * catalogue poster's watch-progress bar (a 4-unit track, filled to the progress in white).
 */
public final class hs2 {
    public static void s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The watch-progress bar: progress (0..1) of the track's width filled. */
    public static void c(double progress, wr2 modifier, sk1 composer, int changed, int defaults) {
        wr2 track = wx4.R(xb4.c(xb4.b(modifier, 1.0F), 4.0F), zb0.b(0.3F, zb0.c), null);
        UiNode n = composer.leaf(UiNode.BOX, ModifierChain.materialize(composer, track));
        n.setPolicy(LayoutSpec.box(null));
        float filled = (float) Math.max(0.0, Math.min(1.0, progress));
        composer.leaf(UiNode.BOX, wx4.R(xb4.c(xb4.b(tr2.b, filled), 4.0F), zb0.c, null));
        composer.endGroup();
        composer.endGroup();
    }
}
