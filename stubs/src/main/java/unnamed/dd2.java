package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose's LazyListScope (named dd2): the items a lazy list's content declares,
 * each composed in turn by LazyLists (no virtualisation): Q and S are item(key, content), R is
 * items(count, key, contentType, itemContent).
 */
public class dd2 {
    /** Each item: its key (or null) and its content (a Function3 of the item scope, or a Function4 with the index too). */
    final ArrayList<Object[]> items = new ArrayList<>();

    /** item(key, contentType, content). */
    public static void Q(dd2 scope, Object key, Function3 content, int defaults) {
        scope.items.add(new Object[] {key, content});
    }

    /** item(contentType = contentType, content) with the key defaulted. */
    public static void S(dd2 scope, int defaults, Object contentType, Function3 content) {
        scope.items.add(new Object[] {null, content});
    }

    /** items(count, key, contentType, itemContent). */
    public final void R(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        for (int i = 0; i < count; i++) items.add(new Object[] {key == null ? null : key.invoke(i), itemContent, i});
    }
}
