/*
 * Random-access immutable-list base that subclasses extend with primitive double appends.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveDoubleList extends AbstractImmutableList implements RandomAccess, MutableListApi {
    public abstract void addDouble(double value);
}
