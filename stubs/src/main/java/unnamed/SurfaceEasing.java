package unnamed;

/** Stands in for tv-material3's surface scale easing, CubicBezierEasing(0, 0, 0.2, 1) (SurfaceEasing.STANDARD). */
public final class SurfaceEasing {
    public static final androidx.compose.animation.core.Easing STANDARD = new androidx.compose.animation.core.CubicBezierEasing(0f, 0f, 0.2f, 1f);
}
