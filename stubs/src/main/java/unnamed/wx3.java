package unnamed;

/**
 * Stands in for Compose's shapes (named wx3 = RoundedCornerShape, also Rectangle and Circle):
 * a corner radius in dp or a percent of the size, drawn by ComposeHostView.
 */
public class wx3 implements ShapeSpec, SurfaceShape, u94 {
    final float radius;
    final int percent;

    wx3(float radius, int percent) {
        this.radius = radius;
        this.percent = percent;
    }
}
