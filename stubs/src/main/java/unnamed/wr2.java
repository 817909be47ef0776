package unnamed;

/** Stands in for Compose's Modifier (named wr2); c is then. ModifierChain is the implementation. */
public interface wr2 {
    wr2 c(wr2 other);
}
