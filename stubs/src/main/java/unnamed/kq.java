package unnamed;

/** Stands in for Compose's Alignment.Horizontal type (obfuscated kq); LayoutSpec is the implementation. */
public interface kq {
}
