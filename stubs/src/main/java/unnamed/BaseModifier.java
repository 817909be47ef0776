package unnamed;

/** Stands in for Compose's Modifier under the name BaseModifier; EMPTY is the empty modifier. */
public interface BaseModifier extends UiModifier {
    BaseModifier EMPTY = tr2.b;
}
