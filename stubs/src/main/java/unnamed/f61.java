package unnamed;

import java.util.AbstractList;

/** Stands in for kotlin.enums.EnumEntries (named f61): the immutable list of an enum's entries. */
public final class f61 extends AbstractList<Object> {
    private final Object[] entries;

    public f61(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
