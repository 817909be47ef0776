package unnamed;

/**
 * Tells a traversal to continue, skip a subtree, or stop.
 */
public enum TraverseDescendantsAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    TraverseDescendantsAction() {}
}
