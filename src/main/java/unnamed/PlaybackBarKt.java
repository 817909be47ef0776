/*
 * PlaybackBar keeps a BarState, a LayoutTracker and two AnimatedValue objects across
 * recompositions and launches an effect keyed by the state. It adds a layout callback and an input
 * handler to the modifier, emits one layout node and runs the content with the state provided
 * through DefaultShape. When the composer allows skipping, none of this runs and only the restart
 * block is refreshed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PlaybackBarKt {
    /**
     * Local through which content receives the BarState. provides(barState) overrides the factory
     * default inside the content.
     */
    public static final ProvidedLocal DefaultShape;
    public static final float DefaultStrokeWidth;
    public static final float DefaultSize;

    static {
        LocalDefault factory = new LocalDefault(5);
        DefaultShape = new ProvidedLocal(1, factory);
        DefaultStrokeWidth = 2.0F;
        DefaultSize = 9.0F;
    }

    /**
     * On the executing path f is not read and DefaultSize is used instead. Only the skip path
     * passes f on to the restart block.
     */
    public static final void PlaybackBar(UiModifier modifier, float f, ContentLambda content, UiComposer composer, int changed) {
        float f2;
        int changedBit;
        composer.startGroup(-56436296);
        int dirty = changed | 48;
        // The modifier is compared only when the caller left bits 6 of changed clear. That adds 4
        // if it changed and 2 if not.
        if ((changed & 6) == 0) {
            if (composer.changed(modifier)) {
                changedBit = 4;
            } else {
                changedBit = 2;
            }
            dirty |= changedBit;
        }
        // Receives bit 1 of dirty and whether the bits under 147 differ from 146. A false answer
        // skips the whole body.
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
            f2 = f;
        } else {
            // Each remembered object is created when its slot still holds EMPTY, stored with
            // updateRememberedValue and read back on later passes. The reads come in this fixed
            // order.
            Object stateValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (stateValue == empty) {
                stateValue = new BarState();
                composer.updateRememberedValue(stateValue);
            }
            final BarState barState = (BarState) stateValue;
            Object trackerValue = composer.rememberedValue();
            if (trackerValue == empty) {
                trackerValue = new LayoutTracker();
                composer.updateRememberedValue(trackerValue);
            }
            LayoutTracker tracker = (LayoutTracker) trackerValue;
            Object boundsValue = composer.rememberedValue();
            if (boundsValue == empty) {
                ValueConverter converter = Converters.BOUNDS;
                os3 zero = os3.ZERO;
                boundsValue = new AnimatedValue(zero, converter, null, 12);
                composer.updateRememberedValue(boundsValue);
            }
            AnimatedValue boundsAnimation = (AnimatedValue) boundsValue;
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == empty) {
                offsetValue = AnimatedValues.of(0.0f);
                composer.updateRememberedValue(offsetValue);
            }
            AnimatedValue offsetAnimation = (AnimatedValue) offsetValue;
            // The | operator calls changedInstance for every input even after one reports true.
            boolean offsetOrTrackerChanged = composer.changedInstance(offsetAnimation) | composer.changedInstance(tracker);
            boolean effectInputsChanged = composer.changedInstance(boundsAnimation) | offsetOrTrackerChanged;
            Object effectValue = composer.rememberedValue();
            // The effect block is rebuilt when the tracker or either animation is a new instance,
            // or on the first pass.
            if (effectInputsChanged || effectValue == empty) {
                effectValue = new EffectBlock(barState, tracker, boundsAnimation, offsetAnimation, null, 16);
                composer.updateRememberedValue(effectValue);
            }
            // barState is passed as the effect's key.
            MediaUtils.LaunchedEffectKey((Function2) effectValue, composer, barState);
            boolean trackerChanged = composer.changedInstance(tracker);
            Object callbackValue = composer.rememberedValue();
            if (trackerChanged || callbackValue == empty) {
                callbackValue = new TrackerCallback(0, tracker);
                composer.updateRememberedValue(callbackValue);
            }
            // The tracker callback sits in the modifier chain ahead of the input handler added
            // below.
            UiModifier trackedModifier = ModifierOps.thenCallback(modifier, (Function1) callbackValue);
            boolean gestureInputsChanged = composer.changedInstance(tracker) | composer.changedInstance(boundsAnimation) | composer.changedInstance(offsetAnimation);
            Object gestureValue = composer.rememberedValue();
            // f2 takes DefaultSize (9.0). GestureBlock receives it, and so does the restart block
            // later.
            f2 = DefaultSize;
            if (gestureInputsChanged || gestureValue == empty) {
                gestureValue = new GestureBlock(tracker, barState, boundsAnimation, offsetAnimation, f2);
                composer.updateRememberedValue(gestureValue);
            }
            UiModifier inputModifier = GestureModifiers.withInput(trackedModifier, (Function1) gestureValue);
            LayoutPolicy policy = BoxPolicies.create(Placement.ALIGNMENT, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, inputModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Policy, locals, key hash, update hook and modifier are applied to the node in this
            // order.
            NodeUpdater.set(UiNodeSetters.SET_POLICY, composer, policy);
            NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
            NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.apply(composer, UiNodeSetters.UPDATE_HOOK);
            NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
            // Content runs inside the node, with DefaultShape bound to this composition's
            // BarState.
            CollectionUtil.provideLocal(DefaultShape.provides(barState), ComposableLambdas.create(-1497776974, new ContentBlock(content, 4), composer), composer, 56);
            composer.endNode(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        // A restart block is stored only when endRestartGroup returns a scope. It carries the
        // modifier, f2, the content and the original changed value.
        if (restartScope != null) {
            restartScope.updateBlock = new PlaybackBarRestart(modifier, f2, content, changed);
        }
    }
}
