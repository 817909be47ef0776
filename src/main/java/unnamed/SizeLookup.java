package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A lazy list's items(list) content type at an index (kinds 11 and 12; ListLambda kind 1): the default one, none. */
public class SizeLookup implements Function1 {
    private final int kind;
    private final List list;

    public SizeLookup(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        list.get((Integer) index);
        return null;
    }
}
