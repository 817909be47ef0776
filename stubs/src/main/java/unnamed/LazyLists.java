package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's LazyRow / LazyColumn: runs the list's content on a LazyListScope, then
 * composes every item (keyed by its key) into a scrolling row or column node.
 */
final class LazyLists {
    private LazyLists() {
    }

    static void lazy(sk1 c, int kind, Object modifier, Object state, y53 padding, Object arrangement,
            Object alignment, Function1 content) {
        dd2 scope = new dd2();
        content.invoke(scope);
        UiNode n = c.leaf(kind, modifier);
        LayoutSpec spec = kind == UiNode.LAZY_ROW ? LayoutSpec.row(arrangement, alignment)
                : LayoutSpec.column(arrangement, alignment);
        n.setPolicy(spec);
        n.kind = kind;
        n.lazyState = state;
        n.contentPadding = padding == null ? null : new float[] {padding.start, padding.top, padding.end, padding.bottom};
        for (int i = 0; i < scope.items.size(); i++) {
            Object[] item = scope.items.get(i);
            c.startGroup(-1138455386, item[0] == null ? i : item[0], false);
            if (item.length > 2) ((kotlin.jvm.functions.Function4) item[1]).invoke(LazyItemScope.INSTANCE, item[2], c, 0);
            else ((Function3) item[1]).invoke(LazyItemScope.INSTANCE, c, 0);
            c.endGroup();
        }
        c.endGroup();
    }

    /** Stands in for Compose's LazyItemScope (the receiver of an item's content). */
    static final class LazyItemScope implements ItemScope, ListItemScope {
        static final LazyItemScope INSTANCE = new LazyItemScope();
    }
}
