/*
 * Singleton s64 whose a and b return the same INSTANCE for any int, and whose iterator is always
 * the shared i41.j.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EmptySequence implements s64, KMappedMarker {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final s64 a(int i) {
        return INSTANCE;
    }

    @Override
    public final s64 b(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return i41.j;
    }
}
