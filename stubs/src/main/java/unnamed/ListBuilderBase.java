package unnamed;

import java.util.Arrays;

/** Stands in for Guava's ImmutableCollection.ArrayBasedBuilder: a growing array of the added elements. */
public abstract class ListBuilderBase {
    public Object[] contents;
    public int size;
    public boolean copyOnWrite;

    public ListBuilderBase(int capacity) {
        this.contents = new Object[capacity];
    }

    public abstract ListBuilderBase add(Object item);

    /**
     * Doubles when full and accepts null, where Guava's builder grows by about half and rejects a
     * null element.
     */
    public final void appendItem(Object item) {
        if (contents.length == size || copyOnWrite) {
            contents = Arrays.copyOf(contents, Math.max(size + 1, contents.length * 2));
            copyOnWrite = false;
        }
        contents[size++] = item;
    }
}
