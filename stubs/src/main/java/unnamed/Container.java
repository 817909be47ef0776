package unnamed;

import androidx.collection.MutableScatterSet;

/** Stands in for androidx.collection's MutableScatterSet as Instances makes it: the real set, of the given initial capacity. */
public final class Container {
    public final MutableScatterSet<Object> set;

    public Container(int initialCapacity) {
        set = new MutableScatterSet<>(initialCapacity);
    }

    public Container() {
        set = new MutableScatterSet<>();
    }
}
