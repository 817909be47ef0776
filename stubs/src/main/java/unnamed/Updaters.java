package unnamed;

/** Stands in for Compose's Updater under the name Updaters (set, apply). */
public final class Updaters {
    /** Updater.set: runs the setter on the node being built. */
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** Updater.init with the key-hash applier: nothing to do on a plain node. */
    public static void apply(UiComposer composer, NodeUpdater applier) {
    }
}
