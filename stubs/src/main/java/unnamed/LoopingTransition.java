package unnamed;

/** Stands in for Compose's InfiniteTransition under the name LoopingTransition; InfiniteTransition is the implementation. */
public interface LoopingTransition {
}
