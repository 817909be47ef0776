package unnamed;

/** Stands in for kotlin.collections' mapCapacity (named xl2.O): a hash map capacity for that many entries. */
public final class xl2 {
    public static int O(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < 1 << 30) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
