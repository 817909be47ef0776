/*
 * Supplies a Payload on request through its single method.
 */
package unnamed;

public interface PayloadSource {
    Payload getPayload();
}
