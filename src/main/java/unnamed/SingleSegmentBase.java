package unnamed;

public final class SingleSegmentBase extends p44 {
    public final long indexStart;
    public final long indexLength;

    /**
     * initialization, timescale and presentationTimeOffset go to p44, while indexStart and indexLength are kept here.
     */
    public SingleSegmentBase(wp3 initialization, long timescale, long presentationTimeOffset, long indexStart, long indexLength) {
        super(initialization, timescale, presentationTimeOffset);
        this.indexStart = indexStart;
        this.indexLength = indexLength;
    }
}
