package unnamed;

/** Stands in for Compose's ComposeUiNode.Companion instance under the name UiNodeFactory. */
public final class UiNodeFactory {
    public static final UiNodeFactory COMPANION = new UiNodeFactory();
}
