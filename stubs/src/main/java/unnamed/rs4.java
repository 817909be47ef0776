package unnamed;

/** Stands in for a Compose saveable pair (named rs4): a the value, b the second part saved with it. */
public final class rs4 {
    public Object a;
    public Object b;
}
