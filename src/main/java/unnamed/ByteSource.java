/*
 * Abstract Content whose subclasses hand back their data as a byte array.
 */
package unnamed;

public abstract class ByteSource extends Content {
    public abstract byte[] toByteArray();
}
