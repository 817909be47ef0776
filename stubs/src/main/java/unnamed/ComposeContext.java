package unnamed;

/**
 * Stands in for Compose's Composer under the descriptive names the screens call (ComposeContext, and
 * through it UiComposer and Composer); the slot table itself is sk1, so one runtime object answers
 * both naming families.
 */
public class ComposeContext extends sk1 {
    ComposeContext(ComposeHostView.Composition composition) {
        super(composition);
    }

    public final ComposeContext startRestartGroup(int key) {
        startGroup(key, null, false);
        return this;
    }

    public final ComposeContext beginRestartGroup(int key) {
        return startRestartGroup(key);
    }

    public final RestartScope endRestartGroup() {
        return (RestartScope) r();
    }

    /** shouldExecute(flags, parametersChanged): the body always runs (recomposition is from the root). */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    public final boolean shouldRender(int flags, boolean parametersChanged) {
        return true;
    }

    public final boolean isSkipping() {
        // Never reports skipping in this stub, unlike Compose, whose composer skips unchanged
        // groups during recomposition.
        return false;
    }

    public final void skipToGroupEnd() {
        skipRest();
    }

    public final void startReplaceGroup(int key) {
        startGroup(key, null, false);
    }

    public final void beginReplaceGroup(int key) {
        startGroup(key, null, false);
    }

    public final void startGroup(int key) {
        startGroup(key, null, false);
    }

    /** Ends a group (false) or a node (true). */
    public final void end(boolean node) {
        endGroup();
    }

    public final void endGroup(boolean node) {
        endGroup();
    }

    public final void endNode(boolean node) {
        endGroup();
    }

    public final void startDefaults() {
        startGroup(-127, null, false);
    }

    public final void endDefaults() {
        endGroup();
    }

    public final boolean defaultsInvalid() {
        // Always false in this stub, while Compose reports true when default parameter expressions
        // must be recomputed.
        return false;
    }

    public final boolean getDefaultsInvalid() {
        return false;
    }

    public final void startReusableNode() {
        startNodeGroup();
    }

    public final void startNode() {
        startNodeGroup();
    }

    public final void createNode(NodeConstructor factory) {
        // The factory is never called in this stub, unlike Compose, whose createNode builds the
        // node with it.
        makeNode();
    }

    public final void useNode() {
        reuseNode();
    }

    /** Runs a node setter on the node being built. */
    public final void apply(NodeSetter setter, Object value) {
        setter.set(currentNode(), value);
    }

    public final LocalScope currentCompositionLocalMap() {
        return locals;
    }

    public final LocalScope currentLocalMap() {
        return locals;
    }

    public final LocalScope currentLocals() {
        return locals;
    }

    public final Object rememberedValue() {
        return nextSlot();
    }

    public final void updateRememberedValue(Object value) {
        updateSlot(value);
    }

    public final boolean changed(Object value) {
        return changedValue(value, false);
    }

    public final boolean changed(boolean value) {
        return changedValue(value, false);
    }

    public final boolean changed(float value) {
        return changedValue(value, false);
    }

    public final boolean changed(long value) {
        return changedValue(value, false);
    }

    public final boolean changed(int value) {
        return changedValue(value, false);
    }

    public final boolean changedBoolean(boolean value) {
        return changedValue(value, false);
    }

    public final boolean changedInt(int value) {
        return changedValue(value, false);
    }

    public final boolean changedLong(long value) {
        return changedValue(value, false);
    }

    public final boolean changedInstance(Object value) {
        return changedValue(value, true);
    }

    public final Object consume(Object local) {
        return localValue(local);
    }

    public final Object readLocal(Object local) {
        return localValue(local);
    }
}
