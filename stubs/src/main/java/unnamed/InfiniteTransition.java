package unnamed;

/** Stands in for Compose's InfiniteTransition (also LoopingTransition): the stand-in's looping animations rest at their start. */
public final class InfiniteTransition implements LoopingTransition {
}
