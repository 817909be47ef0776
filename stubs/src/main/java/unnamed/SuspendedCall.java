package unnamed;

/** Stands in for kotlin.coroutines.Continuation under an invented name. */
public interface SuspendedCall extends kotlin.coroutines.Continuation<Object> {
}
