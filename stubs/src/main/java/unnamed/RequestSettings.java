package unnamed;

/** Stands in for the config of the Ktor plugin TaskHandler case 17 installs (invented name). */
public final class RequestSettings {
}
