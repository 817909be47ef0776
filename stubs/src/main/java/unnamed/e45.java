package unnamed;

/**
 * Stands in for the catalogue's grid container (named e45): a the local it provides (the
 * bring-into-view pivot, unread here), a(modifier, pivot, content) a Box of the modifier whose
 * content runs in the box scope.
 */
public final class e45 {
    public static final b31 a = new b31(null);

    public static void a(wr2 modifier, float pivot, we0 content, sk1 composer, int changed) {
        UiNode n = composer.leaf(UiNode.BOX, ModifierChain.materialize(composer, modifier));
        n.setPolicy(LayoutSpec.box(null));
        content.invoke(ys.a, composer, 6);
        composer.endGroup();
    }
}
