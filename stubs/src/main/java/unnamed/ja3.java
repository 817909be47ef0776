package unnamed;

/**
 * Stands in for Compose's PathNode(isCurve, isQuad): the int is the Kotlin default-argument mask
 * (bit 1: isCurve left false, bit 2: isQuad left false).
 */
public abstract class ja3 {
    public final boolean isCurve;
    public final boolean isQuad;

    public ja3(int defaults) {
        this.isCurve = (defaults & 1) == 0;
        this.isQuad = (defaults & 2) == 0;
    }
}
