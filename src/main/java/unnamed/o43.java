package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class o43 {
    public final int a;
    public final int b;

    /**
     * Bit 1 of mask zeroes a and bit 2 zeroes b, so mask 3 yields (0, 0) whatever is passed.
     */
    public o43(int a, int b, int mask) {
        this((mask & 1) != 0 ? 0 : a, (mask & 2) != 0 ? 0 : b);
    }

    public o43(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public nk1 b(q90 container) {
        return null;
    }

    public abstract void a(q90 container, jh target, ic4 slots, gu3 callbacks, p43 errorContext);

    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Falls back to an empty string when there is no simple name, so this never returns null.
        return simpleName == null ? "" : simpleName;
    }
}
