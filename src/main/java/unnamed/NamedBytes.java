/*
 * Pairs a string name with a byte array, both set once.
 */
package unnamed;

public final class NamedBytes {
    public final String name;

    public final byte[] data;

    public NamedBytes(String string, byte[] byArray) {
        this.name = string;
        this.data = byArray;
    }
}
