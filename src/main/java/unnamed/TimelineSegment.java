package unnamed;

/**
 * One piece of the guide's timeline: a programme, or a gap when programme is null. offset and
 * width are fractions of the window; isCurrent marks the programme on now.
 */
public final class TimelineSegment {
    public final Programme programme;
    public final float offset;
    public final float width;
    public final boolean isCurrent;

    public TimelineSegment(Programme programme, float offset, float width, boolean isCurrent) {
        this.programme = programme;
        this.offset = offset;
        this.width = width;
        this.isCurrent = isCurrent;
    }
}
