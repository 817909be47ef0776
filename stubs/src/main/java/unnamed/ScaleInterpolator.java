package unnamed;

/** Stands in for Compose's Easing under the name ScaleInterpolator. */
public interface ScaleInterpolator extends androidx.compose.animation.core.Easing {
}
