/*
 * Immutable value holding an exported byte count; equality and hash depend only on byteCount, so
 * two results with the same count are interchangeable.
 */
package unnamed;

/** Export result carrying the number of bytes exported. */
public final class ExportedBytes implements ExportResult {
    public final int byteCount;

    public ExportedBytes(int byteCount) {
        this.byteCount = byteCount;
    }

    public boolean equals(Object o) {
        return this == o || (o instanceof ExportedBytes eb && byteCount == eb.byteCount);
    }

    public int hashCode() {
        return Integer.hashCode(byteCount);
    }

    public String toString() {
        return "Exported(byteCount=" + byteCount + ")";
    }
}
