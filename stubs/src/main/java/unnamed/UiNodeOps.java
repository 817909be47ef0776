package unnamed;

/** Stands in for Compose's ComposeUiNode.Companion setters under the name UiNodeOps. */
public final class UiNodeOps {
    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.INSTANCE;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.POLICY, SET_LOCALS = NodeSetter.IGNORED,
            SET_KEY_HASH = NodeSetter.IGNORED;
}
