/*
 * Immutable triple of a KeyOwner, an int index and a long id; it defines no equals or hashCode, so
 * instances compare by identity.
 */
package unnamed;

public final class IndexedKey {

    public final KeyOwner owner;
    public final int index;
    public final long id;

    public IndexedKey(KeyOwner owner, int index, long id) {
        this.owner = owner;
        this.index = index;
        this.id = id;
    }
}
