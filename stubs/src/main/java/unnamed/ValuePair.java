package unnamed;

/** Stands in for kotlin.Pair, whose first and second are read as fields. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
