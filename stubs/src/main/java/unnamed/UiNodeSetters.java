package unnamed;

/** Stands in for Compose's ComposeUiNode.Companion setters under their descriptive names (the same objects as sf0's). */
public final class UiNodeSetters {
    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.INSTANCE, constructor = CONSTRUCTOR, factory = CONSTRUCTOR;
    public static final NodeSetter SET_POLICY = NodeSetter.POLICY, SET_MEASURE_POLICY = SET_POLICY, setPolicy = SET_POLICY,
            setMeasurePolicy = SET_POLICY;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER, setModifier = SET_MODIFIER;
    public static final NodeSetter SET_LOCALS = NodeSetter.IGNORED, setLocals = SET_LOCALS, setLocalMap = SET_LOCALS,
            SET_KEY_HASH = SET_LOCALS, setKeyHash = SET_LOCALS, setCompositeKeyHash = SET_LOCALS;
    public static final NodeKeyApplier UPDATE_HOOK = NodeKeyApplier.INSTANCE, keyApplier = UPDATE_HOOK, nodeInit = UPDATE_HOOK,
            APPLY_KEY_HASH = UPDATE_HOOK;
}
