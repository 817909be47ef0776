package unnamed;

/** Stands in for Koin's GlobalContext (invented name): its lock and the running Koin, which the start publishes. */
public final class GlobalKoin {
    public static final Object lock = new Object();
    public static KoinInstance koin;
}
