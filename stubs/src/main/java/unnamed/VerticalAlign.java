package unnamed;

/** Stands in for Compose's Alignment.Vertical under the name VerticalAlign. */
public interface VerticalAlign extends lq {
}
