/*
 * Exposes a timestamp, a wv payload and a float score.
 */
package unnamed;

public interface Snapshot {
    long getTimestamp();

    wv getPayload();

    float getScore();
}
