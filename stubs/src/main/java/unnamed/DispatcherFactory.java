package unnamed;

/** Stands in for kotlinx.coroutines.Dispatchers.IO (invented name). */
public final class DispatcherFactory {
    public static final kotlinx.coroutines.CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
}
