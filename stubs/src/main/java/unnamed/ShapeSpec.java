package unnamed;

/** Stands in for Compose's Shape under the name ShapeSpec; wx3 is the implementation. */
public interface ShapeSpec {
}
