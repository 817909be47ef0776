package unnamed;

/** Stands in for Compose's Arrangement.Vertical under the name VerticalArrangement; LayoutSpec.Arrangement is the implementation. */
public interface VerticalArrangement {
}
