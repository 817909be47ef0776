package unnamed;

/** Compose's PathNode under the second name some copies use (see ja3). */
public abstract class PathSegment extends ja3 {
    public PathSegment(int defaults) {
        super(defaults);
    }
}
