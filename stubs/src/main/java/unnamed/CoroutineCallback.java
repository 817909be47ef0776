package unnamed;

/** Stands in for kotlin.coroutines.Continuation under the name CoroutineCallback (CoroutineFrame's completion). */
public interface CoroutineCallback extends kotlin.coroutines.Continuation<Object> {
}
