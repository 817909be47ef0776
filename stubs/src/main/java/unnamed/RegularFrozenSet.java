package unnamed;

/** Stands in for Guava's RegularImmutableSet: its empty instance. */
public final class RegularFrozenSet {
    public static final FrozenSet EMPTY = new FrozenSet(com.google.common.collect.ImmutableSet.of());
}
