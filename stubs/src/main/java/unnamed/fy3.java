package unnamed;

/** Stands in for Compose's the row MeasurePolicy type (obfuscated fy3); LayoutSpec is the implementation. */
public interface fy3 extends xm2 {
}
