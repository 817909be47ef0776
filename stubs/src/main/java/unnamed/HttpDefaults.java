package unnamed;

/** Stands in for the holder of Ktor's default-transformers object (invented name). */
public final class HttpDefaults {
    public static final ClientDefaults INSTANCE = new ClientDefaults();
}
