package unnamed;

/** Stands in for Ktor's default-transformers file object (invented name), which TaskHandler case 13 initialises first. */
public final class ClientDefaults {
}
