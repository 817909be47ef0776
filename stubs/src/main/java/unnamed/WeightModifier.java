package unnamed;

/** Stands in for Compose's LayoutWeightElement (WeightModifier): the child's share of a Row or Column. */
public final class WeightModifier extends ModifierChain {
    public WeightModifier(float weight, boolean fill) {
        super(new Object[] {new ModifierChain.Weight(weight)});
    }
}
