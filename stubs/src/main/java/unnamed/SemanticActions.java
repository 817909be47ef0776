package unnamed;

/** Stands in for Compose's SemanticsActions under the name SemanticActions: the GetTextLayoutResult key. */
public final class SemanticActions {
    public static final SemKey getTextLayout = new SemKey("GetTextLayoutResult");
}
