package unnamed;

/** Stands in for Compose's Alignment.Vertical type (named lq); LayoutSpec is the implementation. */
public interface lq {
}
