package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's LazyListScope (obfuscated dd2): the items a lazy list's content declares,
 * each composed in turn by LazyLists (no virtualisation); Q is item(key, content).
 */
public class dd2 {
    final ArrayList<Object[]> items = new ArrayList<>();

    /** item(key, contentType, content). */
    public static void Q(dd2 scope, Object key, Function3 content, int defaults) {
        scope.items.add(new Object[] {key, content});
    }
}
