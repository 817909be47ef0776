package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A lazy list's items(list, key): the key of the item at an index, by the key selector (kinds 18 to 20). */
public final class ItemsLambda implements Function1 {
    private final int kind;
    private final Function1 key;
    private final List list;

    public ItemsLambda(int kind, Function1 key, List list) {
        this.kind = kind;
        this.key = key;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(list.get((Integer) index));
    }
}
