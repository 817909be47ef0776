package unnamed;

/** Stands in for Compose's Shape under the name SurfaceShape; wx3 is the implementation. */
public interface SurfaceShape {
}
