/*
 * Base for operations that carry two counts, ints and objects, and implement execute against a q90
 * container and its companions. b returns null unless overridden, and toString reports the Kotlin
 * simple class name.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class Operation {
    public final int ints;
    public final int objects;

    /**
     * Bit 1 of mask zeroes ints and bit 2 zeroes objects, so mask 3 yields (0, 0) whatever is passed.
     */
    public Operation(int ints, int objects, int mask) {
        this((mask & 1) != 0 ? 0 : ints, (mask & 2) != 0 ? 0 : objects);
    }

    public Operation(int ints, int objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public nk1 b(q90 container) {
        return null;
    }

    public abstract void execute(q90 container, jh target, ic4 slots, gu3 callbacks, p43 errorContext);

    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Falls back to an empty string when getSimpleName returns null.
        return simpleName == null ? "" : simpleName;
    }
}
