package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Stands in for Compose's AndroidPaint (named xb) as the copy of ShaderBrush (ShaderBrushPainter) sets it:
 * the Android Paint (nativePaint), its shader, colour (a packed zb0 colour) and alpha (0..1).
 */
public final class xb {
    public final Paint nativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The same Paint, as ShadowNodeElement reads it. */
    public final Object l = nativePaint;
    public Shader shader;

    public void setColor(long color) {
        nativePaint.setColor(NodeViews.argb(color, 0));
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        nativePaint.setShader(shader);
    }

    public void setAlpha(float alpha) {
        nativePaint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
    }
}

/** Stands in for ShaderBrush's cached shader holder (ShaderCache); kind and flag are as the brush makes it. */
final class ShaderCache {
    final int kind;
    final boolean flag;
    Object shader;

    ShaderCache(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}

/** Stands in for Compose's Size checks on packed sizes (SizeUtils): equality and isEmpty. */
final class SizeUtils {
    private SizeUtils() {
    }

    static boolean isSameSize(long first, long second) {
        return first == second;
    }

    static boolean isEmpty(long size) {
        return DrawingScope.x(size) <= 0f || DrawingScope.y(size) <= 0f;
    }
}

/** Stands in for Compose's Color equality and Color.Black (ColorComparison, ColorConstants.baseColor). */
final class ColorComparison {
    private ColorComparison() {
    }

    static boolean matches(long first, long second) {
        return first == second;
    }
}

final class ColorConstants {
    static final long baseColor = zb0.b;

    private ColorConstants() {
    }
}

/** Stands in for Compose's Color(argb: Int) (named gz2.e). */
final class gz2 {
    private gz2() {
    }

    static long e(int argb) {
        return zb0.argb(argb & 0xFFFFFFFFL);
    }
}
