package unnamed;

/** Stands in for a ComposeUiNode setter (named ef: (node, value) -> Unit); NodeSetter is its descriptive twin. */
public abstract class ef {
    abstract void set(UiNode node, Object value);
}
