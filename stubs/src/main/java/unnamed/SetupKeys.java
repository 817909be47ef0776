package unnamed;

/** Stands in for Ktor's SetupRequest hook (invented name). */
public final class SetupKeys {
    public static final Object INSTALL = new Object();
}
