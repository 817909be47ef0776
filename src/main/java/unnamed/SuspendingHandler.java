/*
 * Handles requests through a suspend block and reports which continuations it accepts.
 */
package unnamed;

public interface SuspendingHandler extends HandlerBase {
    Object handleRequest(HandlerRequest message, SuspendBlock block, RequestMetadata metadata);

    Boolean accepts(Continuation2 continuation);
}
