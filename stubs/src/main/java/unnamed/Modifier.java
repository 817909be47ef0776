package unnamed;

/** Stands in for Compose's Modifier under the name Modifier (GlowAnimationLambda). */
public interface Modifier extends UiModifier {
}
