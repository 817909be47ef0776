package unnamed;

/** What a SuspendingHandler is: a source handler (no member of it is called). */
public interface HandlerBase {
}
