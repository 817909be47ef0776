package unnamed;

/** Stands in for kotlin.ranges.IntRange under its obfuscated name: j is first, k is last. */
public final class u12 {
    public final int j;
    public final int k;

    public u12(int first, int last) {
        this.j = first;
        this.k = last;
    }
}
