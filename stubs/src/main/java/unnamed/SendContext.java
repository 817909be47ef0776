package unnamed;

/** Stands in for Ktor's Send.Sender (invented name): the HttpSend sender it proceeds through, and the client's context. */
public final class SendContext {
    public final SendScope executor;
    public final Object config;

    public SendContext(SendScope executor, Object config) {
        this.executor = executor;
        this.config = config;
    }
}
