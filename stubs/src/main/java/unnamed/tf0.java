package unnamed;

/** Stands in for Compose's ComposeUiNode.Companion instance (named tf0.b). */
public final class tf0 {
    public static final tf0 b = new tf0();
}
