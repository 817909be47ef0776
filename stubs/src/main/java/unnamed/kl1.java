package unnamed;

import java.util.Iterator;
import kotlin.text.MatchResult;

/** Stands in for the iterator over Regex.findAll's matches under the name; next gives im2. */
public final class kl1 implements Iterator<Object> {
    private final Iterator<MatchResult> iterator;

    public kl1(lw0 matches) {
        this.iterator = matches.matches.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return new im2(iterator.next());
    }
}
