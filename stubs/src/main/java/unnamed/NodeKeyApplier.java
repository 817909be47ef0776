package unnamed;

/** Stands in for the ComposeUiNode key-hash applier under its descriptive name (the same object as sf0.h). */
public final class NodeKeyApplier extends h9 {
    static final NodeKeyApplier INSTANCE = new NodeKeyApplier();
}
