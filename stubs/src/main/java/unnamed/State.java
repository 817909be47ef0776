package unnamed;

/** Stands in for Compose's State under its plain name (GlowAnimationLambda); the same as ai4. */
public interface State extends ai4 {
}
