package unnamed;

/** Stands in for Media3 DASH's SegmentBase (initialization uri, timescale, presentation time offset; nothing reads them here). */
public abstract class p44 {
    public p44(wp3 initialization, long timescale, long presentationTimeOffset) {
    }
}
