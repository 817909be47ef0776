package unnamed;

/** Stands in for the empty Modifier under the name EmptyModifier (INSTANCE is tr2.b). */
public interface EmptyModifier extends UiModifier {
    tr2 INSTANCE = tr2.b;
}
