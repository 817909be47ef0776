package unnamed;

/** Stands in for Compose's FillElement: fillMaxWidth / fillMaxHeight / fillMaxSize. */
public final class FillElement extends ModifierChain {
    FillElement(float width, float height) {
        super(new Object[] {new ModifierChain.Fill(width, height)});
    }
}
