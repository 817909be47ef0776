package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's LazyColumn(modifier, state) { content } (invented name LazyColumns.column). */
public final class LazyColumns {
    public static void column(wr2 modifier, pd2 state, Function1 content, sk1 composer) {
        LazyLists.lazy(composer, UiNode.LAZY_COLUMN, modifier, state, null, th.b, null, content);
    }
}
