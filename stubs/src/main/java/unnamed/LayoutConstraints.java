package unnamed;

/** Stands in for Compose's Constraints (LayoutConstraints): packed is the largest width (high half) and height (low half) in px. */
public final class LayoutConstraints {
    static final int INFINITY = Integer.MAX_VALUE;
    public final long packed;

    LayoutConstraints(long packed) {
        this.packed = packed;
    }

    static long pack(int maxWidth, int maxHeight) {
        return ((long) maxWidth << 32) | (maxHeight & 0xFFFFFFFFL);
    }
}
