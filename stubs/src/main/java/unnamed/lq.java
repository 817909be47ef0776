package unnamed;

/** Stands in for Compose's Alignment.Vertical type (obfuscated lq); LayoutSpec is the implementation. */
public interface lq {
}
