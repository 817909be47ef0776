package unnamed;

/** Stands in for Compose's Modifier under the name ItemGenerator (ModifierChain is every modifier). */
public interface ItemGenerator extends wr2 {
}
