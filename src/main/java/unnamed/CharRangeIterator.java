/*
 * Iterates the chars from first to last inclusive, boxing each as a Character; hasNext records
 * whether last itself is still owed, so last is returned exactly once, e.g. 'a' to 'b' yields 'a'
 * and then 'b'.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharRangeIterator implements Iterator, KMappedMarker {
    public final int last;
    public boolean hasNext;
    public int next;

    public CharRangeIterator(char first, char last) {
        this.last = last;
        boolean nonEmpty = first <= last;
        this.hasNext = nonEmpty;
        // For an empty range such as 'c' to 'a', hasNext starts false and next is parked on last.
        this.next = nonEmpty ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int i = this.next;
        if (i != this.last) {
            this.next = i + 1;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            // Reached once the range is used up; if x41.k returns, next yields null.
            x41.k();
            return null;
        }
        return Character.valueOf((char) i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
