package unnamed;

import java.util.List;

/** A lazy list's items(list) content type at an index (kind 1): the default one, none, as SizeLookup. */
public final class ListLambda extends SizeLookup {
    public ListLambda(int kind, List list) {
        super(kind, list);
    }
}
