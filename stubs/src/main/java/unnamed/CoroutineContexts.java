package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for CoroutineContext.plus (invented name). */
public final class CoroutineContexts {
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
