package unnamed;

/** Stands in for Compose's Updater under the name NodeUpdater (set, init, apply); also the type the screens give the key-hash applier. */
public class NodeUpdater {
    /** Updater.set: runs the setter on the node being built. */
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** Updater.init with the key-hash applier: nothing to do on a plain node. */
    public static void init(UiComposer composer, NodeUpdater applier) {
    }

    /** Updater.init with the key-hash applier: nothing to do on a plain node. */
    public static void apply(UiComposer composer, NodeUpdater applier) {
    }
}
