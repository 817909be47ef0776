package unnamed;

/** Stands in for Compose's FastOutSlowInEasing under the name Easings.STANDARD. */
public final class Easings {
    public static final androidx.compose.animation.core.Easing STANDARD = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
}
