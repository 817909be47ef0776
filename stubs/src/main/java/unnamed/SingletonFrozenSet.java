package unnamed;

/** Stands in for Guava's SingletonImmutableSet. */
public final class SingletonFrozenSet extends FrozenSet {
    public SingletonFrozenSet(Object element) {
        super(com.google.common.collect.ImmutableSet.of(element));
    }
}
