/*
 * Draws a rotating glow ring around what it decorates, and only while enabled. The packed colour's
 * alpha is scaled by the clamped intensity, and a rectangle just outside the bounds is stroked
 * with a sweep gradient from that colour to clear and back. The canvas is rotated by the current
 * angle about the centre between save and restore, so later drawing is not turned.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import kotlin.jvm.functions.Function1;

/**
 * GlowAnimationLambda's draw block: while enabled, a ring of the glow colour (its alpha scaled by the
 * intensity) sweeping to clear, radius px beyond the bounds, turned by the animated angle.
 */
public final class GlowLambda implements Function1 {
    private final boolean enabled;
    private final long color;
    private final float radius;
    private final float intensity;
    private final State angle;

    public GlowLambda(boolean enabled, long color, float radius, float intensity, State angle) {
        this.enabled = enabled;
        this.color = color;
        this.radius = radius;
        this.intensity = intensity;
        this.angle = angle;
    }

    @Override
    public Object invoke(Object scope) {
        if (!enabled) {
            return kotlin.Unit.INSTANCE;
        }
        DrawingContext context = ((DrawingScope) scope).getDrawContext();
        float width = DrawingScope.x(context.size);
        float height = DrawingScope.y(context.size);
        int argb = ColorUtil.toArgb(color);
        // Intensity is clamped to 0..1 before it scales alpha: an alpha of 200 at intensity 0.5
        // gives 100, at 1.5 stays 200, and at -1 gives 0.
        int glow = Color.argb(Math.round(Color.alpha(argb) * Math.min(1.0F, Math.max(0.0F, intensity))),
                Color.red(argb), Color.green(argb), Color.blue(argb));
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(Math.max(1.0F, radius));
        ring.setShader(new SweepGradient(width / 2.0F, height / 2.0F, new int[] {glow, Color.TRANSPARENT, glow}, null));
        Canvas canvas = context.canvas.canvas;
        int saved = canvas.save();
        canvas.rotate((Float) angle.getValue(), width / 2.0F, height / 2.0F);
        // The stroke is centred on a rectangle grown by half the radius on each side, so for a
        // radius of at least one its outer edge lies radius px beyond the bounds.
        canvas.drawRect(-radius / 2.0F, -radius / 2.0F, width + radius / 2.0F, height + radius / 2.0F, ring);
        canvas.restoreToCount(saved);
        return kotlin.Unit.INSTANCE;
    }
}
