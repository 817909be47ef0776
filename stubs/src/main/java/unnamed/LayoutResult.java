package unnamed;

/** Stands in for Compose's TextLayoutResult under the name LayoutResult (no members called). */
public final class LayoutResult {
}
