package unnamed;

/** Stands in for Compose's MeasurePolicy type (obfuscated xm2); LayoutSpec is the implementation. */
public interface xm2 {
}
