package unnamed;

/** What SuspendingHandler.handleRequest is given beside the request and its block (no member of it is called). */
public interface RequestMetadata {
}
