package unnamed;

/** Stands in for a Compose draw lambda holding a long argument (invented name). */
public final class LongDrawAction {
    public final long value;
    public final int kind;

    public LongDrawAction(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
