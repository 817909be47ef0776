package unnamed;

/** Stands in for Compose's animateFloatAsState (named pf.b): the value jumps to its target. */
public final class pf {
    public static ai4 b(float target, Object spec, String label, sk1 composer, int changed, int defaults) {
        return Remembers.animated(composer, target);
    }
}
