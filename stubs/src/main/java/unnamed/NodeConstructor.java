package unnamed;

/** Stands in for the ComposeUiNode constructor type under its descriptive name (the same object as sf0.b). */
public final class NodeConstructor extends yg0 {
    static final NodeConstructor INSTANCE = new NodeConstructor();
}
