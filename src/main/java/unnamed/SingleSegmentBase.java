package unnamed;

public final class SingleSegmentBase extends p44 {
    public final long d;
    public final long e;

    /**
     * source, first and second go to p44, while d and e are kept here.
     */
    public SingleSegmentBase(wp3 source, long first, long second, long d, long e) {
        super(source, first, second);
        this.d = d;
        this.e = e;
    }
}
