package unnamed;

/** Stands in for Compose's Alignment type (named mq); LayoutSpec is the implementation. */
public interface mq {
}
