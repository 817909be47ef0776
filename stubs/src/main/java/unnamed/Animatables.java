package unnamed;

/** Stands in for Compose's animateFloatAsState under the name Animatables: the value jumps to its target. */
public final class Animatables {
    public static FloatSource animateFloat(float target, Object spec, String label, sk1 composer, int changed, int defaults) {
        return Remembers.animated(composer, target);
    }
}
