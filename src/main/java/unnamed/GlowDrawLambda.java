package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import kotlin.jvm.functions.Function1;

/**
 * The rotating glow's draw block (kind 0): a sweep of the hue's colour fading to clear, turned by
 * the angle about the centre of what it is drawn behind.
 */
public final class GlowDrawLambda implements Function1 {
    private final AnimatedFloatState angle;
    private final AnimatedFloatState hue;
    private final int kind;

    public GlowDrawLambda(AnimatedFloatState angle, AnimatedFloatState hue, int kind) {
        this.angle = angle;
        this.hue = hue;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DrawingContext context = ((DrawingScope) arg).getDrawContext();
        Canvas canvas = context.canvas.canvas;
        float centreX = DrawingScope.x(context.size) / 2.0F;
        float centreY = DrawingScope.y(context.size) / 2.0F;
        int color = Color.HSVToColor(110, new float[] {(Float) hue.getValue(), 0.6F, 1.0F});
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new SweepGradient(centreX, centreY, new int[] {color, Color.TRANSPARENT, color}, null));
        int saved = canvas.save();
        canvas.rotate((Float) angle.getValue(), centreX, centreY);
        canvas.drawCircle(centreX, centreY, (float) Math.hypot(centreX, centreY), paint);
        canvas.restoreToCount(saved);
        return kotlin.Unit.INSTANCE;
    }
}
