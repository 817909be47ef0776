package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stands in for Compose's DrawScope under the name DrawingScope: drawing in px on the Android Canvas
 * of the node's view (colours packed as zb0, offsets and sizes as packed float pairs).
 */
public final class DrawingScope {
    private final DrawingContext context;

    DrawingScope(Canvas canvas, float width, float height) {
        context = new DrawingContext(new LayerCanvas(canvas), ((long) Float.floatToRawIntBits(width) << 32)
                | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL));
    }

    public DrawingContext getDrawContext() {
        return context;
    }

    /** The drawing size, packed (DrawScope.size). */
    public long getSize() {
        return context.size;
    }

    /** The layout direction of the default locale (DrawScope.layoutDirection). */
    public LayoutDirectionKind getLayoutDirection() {
        return android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL
                ? LayoutDirectionKind.Rtl : LayoutDirectionKind.Ltr;
    }

    static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    private static Paint paint(long color, float alpha, StrokeStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(NodeViews.argb(color, 0));
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        if (style != null) style.apply(paint);
        return paint;
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style) with its defaults (fill). */
    public static void drawRoundRect(DrawingScope scope, long color, long topLeft, long size, long cornerRadius,
            StrokeStyle style, int defaults) {
        float left = x(topLeft), top = y(topLeft);
        scope.context.canvas.canvas.drawRoundRect(left, top, left + x(size), top + y(size), x(cornerRadius),
                y(cornerRadius), paint(color, 1f, (defaults & 16) != 0 ? null : style));
    }

    /** drawPath(path, color, alpha, style) with its defaults (alpha 1, fill). */
    public static void drawPath(DrawingScope scope, PathWrapper path, long color, float alpha, StrokeStyle style,
            int defaults) {
        scope.context.canvas.canvas.drawPath(path.path, paint(color, (defaults & 4) != 0 ? 1f : alpha,
                (defaults & 8) != 0 ? null : style));
    }

    /** drawPath(path, brush, alpha, style) with its defaults (alpha 1, fill). */
    public static void drawPath(DrawingScope scope, PathHolder path, wv brush, float alpha, StrokeStyle style, int defaults) {
        xb paint = new xb();
        brush.a((defaults & 4) != 0 ? 1f : alpha, scope.getSize(), paint);
        if ((defaults & 8) == 0 && style != null) style.apply(paint.nativePaint);
        scope.context.canvas.canvas.drawPath(path.path, paint.nativePaint);
    }
}
