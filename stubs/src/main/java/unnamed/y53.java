package unnamed;

/** Stands in for Compose's PaddingValues (named y53), in dp. */
public final class y53 {
    final float start, top, end, bottom;

    y53(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
