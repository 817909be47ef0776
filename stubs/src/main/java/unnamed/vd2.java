/*
 * Remembers one paged-items holder per flow and launches its collectors.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** Stands in for paging-compose's collectAsLazyPagingItems (named vd2.a). */
public final class vd2 {
    public static td2 a(Flow flow, sk1 composer) {
        td2 items = (td2) Remembers.remember(composer, composer.changedValue(flow, false), () -> new td2(flow));
        Remembers.launched(composer, (Function2) items.collect, items);
        Remembers.launched(composer, (Function2) items.watch, items);
        return items;
    }
}
