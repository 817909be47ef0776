package unnamed;

/** Stands in for Compose's ComposeUiNode.Companion setters (named sf0). */
public final class sf0 {
    /** Constructor. */
    public static final yg0 b = NodeConstructor.INSTANCE;
    /** SetModifier. */
    public static final ef d = NodeSetter.MODIFIER;
    /** SetResolvedCompositionLocals. */
    public static final ef e = NodeSetter.IGNORED;
    /** SetMeasurePolicy. */
    public static final ef f = NodeSetter.POLICY;
    /** SetCompositeKeyHash. */
    public static final ef g = NodeSetter.IGNORED;
    /** ApplyOnDeactivatedNodeAssertion. */
    public static final h9 h = NodeKeyApplier.INSTANCE;
}
