package unnamed;

/** Stands in for Compose's Alignment.Vertical under the name RowAlignment. */
public interface RowAlignment extends lq {
}
