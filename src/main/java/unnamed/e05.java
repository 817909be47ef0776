package unnamed;

/**
 * Tells a traversal to continue, skip a subtree, or stop.
 */
public enum e05 {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    e05() {}
}
