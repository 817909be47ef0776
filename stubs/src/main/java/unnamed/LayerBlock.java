package unnamed;

/** Stands in for a graphicsLayer { } block (LayerBlock): a function of the node's LayerScope. */
public interface LayerBlock extends kotlin.jvm.functions.Function1 {
}
