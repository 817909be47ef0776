package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stands in for kotlinx.coroutines' default dispatcher type under the name (py0.a). */
public final class fu0 extends am0 {
    public fu0(CoroutineDispatcher target) {
        super(target);
    }
}
