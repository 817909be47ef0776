package unnamed;

/** Stands in for Compose's Alignment.Horizontal under the name HorizontalAlign. */
public interface HorizontalAlign extends kq {
}
