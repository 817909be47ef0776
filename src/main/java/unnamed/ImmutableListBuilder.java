/*
 * Collects items into contents and builds a FrozenSet from them, and null items throw
 * NullPointerException. Zero items give the shared EMPTY set, and one item gives a
 * SingletonFrozenSet. Larger counts go through FrozenSet.construct, after which the builder's size
 * follows the result and copyOnWrite is set.
 */
package unnamed;

public final class ImmutableListBuilder extends ListBuilderBase {
    @Override
    public final ListBuilderBase add(Object item) {
        addItem(item);
        return this;
    }

    public final void addItem(Object item) {
        if (item == null)
            throw new NullPointerException();

        appendItem(item);
    }

    public final FrozenSet build() {
        int size = this.size;
        Object[] array = this.contents;
        if (size == 0) {
            return RegularFrozenSet.EMPTY;
        }
        if (size == 1) {
            Object value = array[0];
            if (value == null)
                throw new NullPointerException();

            return new SingletonFrozenSet(value);
        }
        FrozenSet result = FrozenSet.construct(size, array);
        this.size = result.size();// keep the builder's size in step with the built collection
        this.copyOnWrite = true;
        return result;
    }

    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }
}
