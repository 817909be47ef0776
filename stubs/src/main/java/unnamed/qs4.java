package unnamed;

/** Stands in for a Compose saveable value holder (named qs4): a is the value. */
public final class qs4 {
    public final Object a;

    public qs4(Object a) {
        this.a = a;
    }
}
