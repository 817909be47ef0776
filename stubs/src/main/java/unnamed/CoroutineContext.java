package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for the CoroutineContext shape that the first commit's own EmptyCoroutineContext copy
 * implements (its fold takes the operation first). Code that means the library's context imports
 * kotlin.coroutines.CoroutineContext.
 */
public interface CoroutineContext {
    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);

    Object fold(Function2 function, Object initial);

    interface Element {
    }

    interface Key {
    }
}
