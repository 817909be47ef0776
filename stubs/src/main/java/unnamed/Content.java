package unnamed;

/** Stands in for Ktor's OutgoingContent (sealed in Ktor, so a Java copy can't extend the real one). */
public abstract class Content {
    /** The body's length when known, null otherwise (Ktor's contentLength). */
    public Long getLength() {
        return null;
    }
}
