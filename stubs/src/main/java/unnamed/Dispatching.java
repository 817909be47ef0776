package unnamed;

/** Stands in for kotlinx.coroutines' Dispatchers.Default (invented name). */
public final class Dispatching {
    public static final kotlinx.coroutines.CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
}
