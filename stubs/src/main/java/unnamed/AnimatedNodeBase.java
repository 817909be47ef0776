package unnamed;

/** Stands in for Compose's Modifier.Node as the weight-node copy extends it (no member is used). */
public abstract class AnimatedNodeBase {
}
