package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/** Stands in for kotlin.collections.ArrayDeque with its size read as the field count; l is lastOrNull. */
public final class SimpleDeque implements Iterable<Object> {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    public int count;

    public void addLast(Object item) {
        // Null items throw NullPointerException here, as java.util.ArrayDeque does, unlike
        // Kotlin's ArrayDeque, which stores them.
        items.addLast(item);
        count = items.size();
    }

    public Object removeFirst() {
        Object first = items.removeFirst();
        count = items.size();
        return first;
    }

    public void clear() {
        items.clear();
        count = 0;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Object l() {
        return items.peekLast();
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
