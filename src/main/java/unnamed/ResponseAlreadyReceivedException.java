package unnamed;

/**
 * Thrown when a response arrives for a call that already received one.
 */
public final class ResponseAlreadyReceivedException extends IllegalStateException {
    public final String message;

    public ResponseAlreadyReceivedException(ReceivedResponse response) {
        super();
        response.getClass();
        // The message is built once from the response's string form, and getMessage always returns
        // it.
        this.message = "Response already received: " + response;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
