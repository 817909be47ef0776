package unnamed;

import java.util.List;

/** A lazy list's items(list) content type at an index (kinds 11 and 12; ListLambda kind 1): the default one, none. */
public class SizeLookup implements jj1 {
    private final int kind;
    private final List list;

    public SizeLookup(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object b(Object index) {
        list.get((Integer) index);
        return null;
    }
}
