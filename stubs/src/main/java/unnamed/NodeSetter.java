package unnamed;

/** Stands in for a ComposeUiNode setter under its descriptive name (the same objects as sf0's). */
public abstract class NodeSetter extends ef {
    static final NodeSetter POLICY = new NodeSetter() {
        void set(UiNode node, Object value) {
            node.setPolicy(value);
        }
    };
    static final NodeSetter MODIFIER = new NodeSetter() {
        void set(UiNode node, Object value) {
            node.modifier = ModifierChain.of(value);
        }
    };
    /** Locals and the compound key hash: nothing to keep on a plain node. */
    static final NodeSetter IGNORED = new NodeSetter() {
        void set(UiNode node, Object value) {
        }
    };
}
