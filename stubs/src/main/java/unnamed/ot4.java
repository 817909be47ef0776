package unnamed;

/** Stands in for kotlinx.coroutines' ThreadState (named ot4): b the old values, c their elements, d the next slot. */
public final class ot4 {
    public final Object[] b;
    public final jt4[] c;
    public int d;

    public ot4(int size) {
        this.b = new Object[size];
        this.c = new jt4[size];
    }
}
