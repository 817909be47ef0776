package unnamed;

public abstract class Operation {
    public final int a;
    public final int b;

    /**
     * Bit 1 of mask zeroes a and bit 2 zeroes b, so mask 3 yields (0, 0) whatever is passed.
     */
    public Operation(int a, int b, int mask) {
        this((mask & 1) != 0 ? 0 : a, (mask & 2) != 0 ? 0 : b);
    }

    public Operation(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public nk1 b(q90 container) {
        return null;
    }

    public abstract void execute(q90 container, jh target, ic4 slots, gu3 callbacks, p43 errorContext);

    @Override
    public final String toString() {
        String simpleName = ys3.a(getClass()).getSimpleName();
        // Falls back to an empty string when there is no simple name, so this never returns null.
        return simpleName == null ? "" : simpleName;
    }
}
