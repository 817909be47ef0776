package unnamed;

/** Stands in for a Compose draw lambda drawing around half the width (invented name). */
public final class HalfWidthDrawAction {
    public final float halfWidth;
    public final PreparedDrawing prepared;
    public final LongDrawAction action;
    public final int kind;

    public HalfWidthDrawAction(float halfWidth, PreparedDrawing prepared, LongDrawAction action, int kind) {
        this.halfWidth = halfWidth;
        this.prepared = prepared;
        this.action = action;
        this.kind = kind;
    }
}
