package unnamed;

/** Stands in for Compose's Updater (obfuscated w03): C = set, B = init/apply. */
public final class w03 {
    /** Updater.set: runs the setter on the node being built. */
    public static void C(ef setter, sk1 composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** Updater.init with the key-hash applier: nothing to do on a plain node. */
    public static void B(sk1 composer, h9 applier) {
    }
}
