package unnamed;

import java.util.ListIterator;

/** Stands in for kotlin.collections.EmptyIterator: j is its INSTANCE. */
public final class i41 {
    public static final ListIterator j = kotlin.collections.EmptyIterator.INSTANCE;
}
