package unnamed;

/** Stands in for Compose's FillElement (obfuscated qb1): fillMaxWidth / fillMaxHeight / fillMaxSize. */
public final class qb1 extends ModifierChain {
    qb1(float width, float height) {
        super(new Object[] {new ModifierChain.Fill(width, height)});
    }
}
