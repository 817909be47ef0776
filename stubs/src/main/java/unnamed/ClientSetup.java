package unnamed;

/** Stands in for the Ktor client configuration type of TaskHandler case 14's empty block. */
public interface ClientSetup {
}
