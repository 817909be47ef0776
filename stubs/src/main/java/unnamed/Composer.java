package unnamed;

/**
 * Stands in for Compose's Composer under the name Composer (GlowAnimationLambda); the runtime object
 * every screen gets is of this class, so it is also a UiComposer, a ComposeContext and an sk1.
 */
public final class Composer extends UiComposer {
    Composer(ComposeHostView.Composition composition) {
        super(composition);
    }
}
