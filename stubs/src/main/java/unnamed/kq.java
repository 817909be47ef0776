package unnamed;

/** Stands in for Compose's Alignment.Horizontal type (named kq); LayoutSpec is the implementation. */
public interface kq {
}
