package unnamed;

import com.google.common.collect.ImmutableSet;
import java.util.Arrays;

/** Stands in for Guava's ImmutableSet (its constructor is not open to a copy): holds the real one. */
public class FrozenSet {
    public final ImmutableSet set;

    public FrozenSet(ImmutableSet set) {
        this.set = set;
    }

    public int size() {
        return set.size();
    }

    /** The first size elements of the array, duplicates dropped (ImmutableSet.construct). */
    public static FrozenSet construct(int size, Object[] array) {
        return new FrozenSet(ImmutableSet.copyOf(Arrays.copyOf(array, size)));
    }
}
