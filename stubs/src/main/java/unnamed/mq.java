package unnamed;

/** Stands in for Compose's Alignment type (obfuscated mq); LayoutSpec is the implementation. */
public interface mq {
}
